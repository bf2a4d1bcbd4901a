/*
 * Runs an in-app browser that watches the resources each page loads for playable video and lists
 * what it finds under the play button. onCreate builds the screen and reads the requested site
 * type from the intent. loadWebView then attaches a WebViewClient whose onLoadResource hands each
 * resource URL to a background HandlerThread. There, YouTube pages go through YouTubeExtractor,
 * and other URLs that match the string-array filters go to a VideoContentSearch subclass. Results
 * collect in webVideoList, which page changes, back navigation and changeFabColor empty again. A
 * Cast session listener, registered from onStart to onStop, tracks the current session and
 * refreshes the cast icon in the menu.
 */
package com.rendatra.casttotv.chromecast.view.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile

import com.rendatra.casttotv.chromecast.R
import com.rendatra.casttotv.chromecast.ads.LoadInterstitialAds
import com.rendatra.casttotv.chromecast.browser.VideoContentSearch
import com.rendatra.casttotv.chromecast.databinding.ActivityWebBinding
import com.rendatra.casttotv.chromecast.model.WebVideo
import com.rendatra.casttotv.chromecast.my_interface.DeviceConnectListener
import com.rendatra.casttotv.chromecast.my_interface.SendDataListener
import com.rendatra.casttotv.chromecast.utils.Constant
import com.rendatra.casttotv.chromecast.view.fragment.BottomSheetDialogSelectResolution
import com.rendatra.casttotv.chromecast.view.fragment.SearchFragment
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener

import io.lindstrom.m3u8.parser.MasterPlaylistParser

import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Locale

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * Implements DeviceConnectListener so the device list screen can report connection changes, and
 * SendDataListener so the search fragment can hand back a query that is loaded as a search URL.
 */
class WebActivity : AppCompatActivity(), DeviceConnectListener, SendDataListener {
    private lateinit var binding: ActivityWebBinding
    /**
     * The process-wide HTTPS socket factory as it was at startup; onFinishedInspectingURL puts it
     * back as the default after each inspected URL.
     */
    private lateinit var defaultSSLSF: SSLSocketFactory
    /**
     * Posts work to the current extraction thread; loadWebView replaces it on every call, so only
     * the newest thread receives resources.
     */
    private lateinit var extractVideoHandler: Handler
    private lateinit var mCastContext: CastContext
    private lateinit var sessionManager: SessionManager
    /**
     * Holds the address to load next, and after onPageStarted it holds the page currently being
     * shown; intercepted "intent" links reload this value.
     */
    private lateinit var urlWebsite: String
    /**
     * Candidate videos for the current page; it is filled by the extraction callbacks and read by
     * the play button and onBackPressed.
     */
    private lateinit var webVideoList: MutableList<WebVideo>
    private var mCastSession: CastSession? = null
    /**
     * Site selector from the intent: 2 to 7 pick a start site in loadView, and 1 (the default)
     * starts with nothing loaded.
     */
    private var webType = 0
    /**
     * Set when the WebView is hidden behind ll1 while a page is still loaded, so the Next button
     * can bring the page back without navigating.
     */
    private var tempNext = false
    /**
     * Starts true and is not reassigned in this class, so each matching resource is inspected.
     */
    private var isDetecting = true
    /**
     * Guards YouTube extraction so it runs only once per page; it is reset when onLoadResource
     * sees a new page and on back navigation.
     */
    private var isYouTubeVideo = false
    /**
     * Lower-case substrings from R.array.videourl_filters; a resource URL is inspected only if it
     * contains one of them.
     */
    private var filters: Array<String> = arrayOf()
    private val mSessionManagerListener: SessionManagerListener<CastSession> =
        MySessionManagerListener()
    /**
     * Counts finished page loads for the whole life of the activity, because loadWebView does not
     * reset it.
     */
    private var numberLoaded = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.tb)
        initMain()
    }

    /**
     * The order matters: webVideoList must exist before changeFabColor clears it, and initView
     * must load the filters and webType must be read before loadView starts the first page.
     */
    private fun initMain() {
        mCastContext = CastContext.getSharedInstance(this)
        sessionManager = mCastContext.sessionManager
        mCastSession = sessionManager.currentCastSession
        webVideoList = ArrayList()
        // Captured before any inspection runs, so this is the factory that onFinishedInspectingURL
        // restores.
        defaultSSLSF = HttpsURLConnection.getDefaultSSLSocketFactory()
        getIntentType()
        changeFabColor()
        initView()
        loadView()
    }

    private fun loadView() {
        when (webType) {
            2 -> urlWebsite = "https://www.youtube.com/"
            3 -> urlWebsite = "https://www.google.com/"
            4 -> urlWebsite = "https://tiktok.com/"
            5 -> urlWebsite = "https://m.facebook.com/watch/"
            6 -> urlWebsite = "https://www.dailymotion.com/"
            7 -> urlWebsite = "https://open.spotify.com/"
            else -> urlWebsite = ""
        }
        if (webType != 1) {
            loadWebView()
        }
    }


    private fun getIntentType() {
        if (intent != null) {
            webType = intent.getIntExtra(Constant.WEBSITE_TYPE, 1)
        }
    }


    /**
     * Configures the WebView and loads urlWebsite, so callers must set urlWebsite first. Each call
     * ends the previous extraction thread, starts a new one and replaces extractVideoHandler.
     */
    fun loadWebView() {
        // Ending the old looper first stops resources that are still queued for the previous
        // WebViewClient from being inspected on a thread nobody tracks.
        if (::extractVideoHandler.isInitialized) extractVideoHandler.looper.quit()
        val mVideoExtract = HandlerThread("Video Extraction Thread")
        mVideoExtract.start()
        extractVideoHandler = Handler(mVideoExtract.looper)
        displayLoadingBar()
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.saveFormData = false
        // A fresh client is built on every call, so currentPage and videoSearch start over for
        // each site that is chosen.
        binding.webView.webViewClient = object : WebViewClient() {
            private var videoExtract = VideoExtractionRunnable()
            private var videoSearch: VideoContentSearch = ConcreteVideoContentSearch()
            // Starts as whatever URL the WebView showed before this load, so the first
            // onLoadResource of the new page counts as a page change.
            private var currentPage = binding.webView.url
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Swallows "intent" links in the older callback without loading anything; every
                // other URL follows the default handling.
                return if (url.startsWith("intent")) {

                    // An action view event. Prevent that!
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url: Uri = request.url
                // Instead of following an "intent" link, it reloads urlWebsite, which
                // onPageStarted keeps pointing at the last page that started, so the user stays on
                // the current page.
                return if (url.toString().startsWith("intent")) {
                    binding.webView.loadUrl(urlWebsite)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
                binding.pb.visibility = View.VISIBLE
                // Posted to the main looper, so the address text and urlWebsite change after the
                // current callback returns rather than inside it.
                Handler(Looper.getMainLooper()).post(
                    object : Runnable {
                        override fun run() {
                            binding.tvSearch.text = url
                            urlWebsite = url
                        }
                    }
                )
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.pb.visibility = View.GONE
                if (binding.webView.visibility != View.VISIBLE) {
                    binding.webView.visibility = View.VISIBLE
                }
                // Interstitial ads open on the 5th, 15th, 30th and 50th finished load; after the
                // 50th, page loads show no more ads.
                numberLoaded++
                if (numberLoaded == 5 || numberLoaded == 15 || numberLoaded == 30 || numberLoaded == 50) {
                    LoadInterstitialAds.getInstance().openAdsThenOpenActivity(this@WebActivity) {}
                }
            }

            // Runs for every sub-resource. A change in view.url marks a new page, which resets the
            // YouTube guard, greys the play icon and empties the candidate list before this
            // resource is queued.
            override fun onLoadResource(view: WebView, url: String) {
                val page = view.url!!
                val title = view.title
                if (!page.equals(currentPage)) {
                    currentPage = page
                    isYouTubeVideo = false
                    changeFabColor()
                    if (webVideoList.size > 0) {
                        webVideoList.clear()
                    }
                }
                // Each resource gets its own runnable, so queued posts keep their own URL.
                videoExtract = VideoExtractionRunnable()
                videoExtract.setUrl(url)
                videoExtract.setTitle(title)
                videoExtract.setPage(page)
                extractVideoHandler.post(videoExtract)
            }

            override fun doUpdateVisitedHistory(
                view: WebView,
                url: String,
                isReload: Boolean
            ) {
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            // Both intercept overloads end in the default behaviour, so the WebView fetches every
            // request itself; the request-based one only converts its URI to a string.
            override fun shouldInterceptRequest(
                view: WebView,
                url: String
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, url)
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                return shouldInterceptRequest(view, request.url.toString())
            }

            // Runs on the extraction thread. It works on the page URL for YouTube and on the
            // resource URL for everything else.
            inner class VideoExtractionRunnable : Runnable {
                private var url =
                    "https://"

                private var title: String? = ""

                private var page = ""
                fun setUrl(url: String) {
                    this.url = url
                }

                fun setTitle(title: String?) {
                    this.title = title
                }

                fun setPage(page: String) {
                    this.page = page
                }

                override fun run() {
                    try {
                        if (page.contains("youtube")) {
                            var changedURL = page
                            if (changedURL.contains("v=")) {
                                val splitter = changedURL.split("v=").toTypedArray()
                                changedURL = "https://www.youtube.com/watch?v=" + splitter[1]
                            } else if (changedURL.contains("/shorts/")) {
                                val splitter = changedURL.split("/shorts/").toTypedArray()
                                changedURL = "https://www.youtube.com/watch?v=" + splitter[1]
                            }
                            // Setting the flag before extracting means that the many resources of
                            // one YouTube page start at most one extraction.
                            if (!isYouTubeVideo) {
                                isYouTubeVideo = true
                                object : YouTubeExtractor(this@WebActivity) {
                                    override fun onExtractionComplete(
                                        ytFiles: SparseArray<YtFile>?,
                                        vMeta: VideoMeta?
                                    ) {
                                        if (ytFiles != null) {
                                            setYoutubeVideo(ytFiles, vMeta)
                                        }
                                    }
                                }.extract(changedURL)
                            }
                        } else {
                            // Example: with a filter "mp4", a resource ".../Clip.MP4?x=1" is
                            // lowered to ".../clip.mp4?x=1" and matches, so it goes to the search.
                            val origUrlLowered = url.lowercase(Locale.getDefault())
                            var isChecked = false
                            for (filter in filters) {
                                if (origUrlLowered.contains(filter)) {
                                    isChecked = true
                                    break
                                }
                            }
                            if (isChecked) {
                                // One search object serves the whole client. Because newSearch and
                                // run execute one after another on the single extraction thread,
                                // each run works on the URL set just before it.
                                videoSearch.newSearch(
                                    url,
                                    page,
                                    title
                                )
                                if (isDetecting) {
                                    videoSearch.run()
                                }
                            }
                        }
                    } catch (ex: IllegalStateException) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.pb.progress = newProgress
                // At full progress ll1 is hidden and the WebView is shown, which also reveals a
                // page that was loaded while ll1 was up.
                if (newProgress == 100) {
                    binding.pb.visibility = View.GONE
                    binding.ll1.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The toolbar title follows the page title.
                setTitle(title)
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                super.onReceivedIcon(view, icon)
            }
        }
        binding.webView.loadUrl(urlWebsite)
    }


    private fun initView() {
        // The filters are loaded before any page starts, so the first resources are already
        // checked against them.
        filters = resources.getStringArray(R.array.videourl_filters)
        binding.tvSearch.setOnClickListener {
            binding.fl.visibility = View.VISIBLE
            fragmentLoad()
        }

        //Youtube
        binding.llYoutube.setOnClickListener {
            urlWebsite = "https://www.youtube.com/"
            loadWebView()
        }
        //Google
        binding.llGoogle.setOnClickListener {
            urlWebsite = "https://www.google.com/"
            loadWebView()
        }
        //Buzz
        binding.llBuzz.setOnClickListener {
            urlWebsite = "https://www.buzzvideos.com/"
            loadWebView()
        }
        //Twitch.tv
        binding.llTwitch.setOnClickListener {
            urlWebsite = "https://www.twitch.tv//"
            loadWebView()
        }
        //imdb
        binding.llImdb.setOnClickListener {
            urlWebsite = "https://www.imdb.com/"
            loadWebView()
        }
        //Zing MP3
        binding.llZingMp3.setOnClickListener {
            urlWebsite = "https://zingmp3.vn/"
            loadWebView()
        }
        //Vimeo
        binding.llVimeo.setOnClickListener {
            urlWebsite = "https://vimeo.com/"
            loadWebView()
        }
        //Tiktok
        binding.llTiktok.setOnClickListener {
            urlWebsite = "https://tiktok.com/"
            loadWebView()
        }
        //Facebook
        binding.llFacebook.setOnClickListener {
            urlWebsite = "https://m.facebook.com/watch/"
            loadWebView()
        }
        //Sound Cloud
        binding.llSoundcloud.setOnClickListener {
            urlWebsite = "https://m.soundcloud.com/"
            loadWebView()
        }
        //Dailymotion
        binding.llDailymotion.setOnClickListener {
            urlWebsite = "https://www.dailymotion.com/"
            loadWebView()
        }
        //ESPN
        binding.llEspn.setOnClickListener {
            urlWebsite = "https://www.espn.com/"
            loadWebView()
        }
        //Spotify
        binding.llSpotify.setOnClickListener {
            urlWebsite = "https://open.spotify.com/"
            loadWebView()
        }
        //Twitter
        binding.llTwitter.setOnClickListener {
            urlWebsite = "https://mobile.twitter.com/"
            loadWebView()
        }
        //Yahoo
        binding.llYahoo.setOnClickListener {
            urlWebsite = "https://yahoo.com/"
            loadWebView()
        }
        binding.ivBack.setOnClickListener {
            exitNotification()
        }
        binding.ivRefresh.setOnClickListener {
            changeFabColor()
            binding.webView.reload()
        }
        // Hides the page behind ll1 without unloading it. tempNext records whether there is
        // something to return to, and canGoBack is checked before clearHistory wipes it.
        binding.ivHome.setOnClickListener {
            changeFabColor()
            if (binding.webView.canGoBack()) {
                tempNext = true
            } else if (binding.ll1.visibility != View.VISIBLE) {
                tempNext = true
            }
            binding.webView.clearHistory()
            binding.webView.visibility = View.GONE
            binding.webView.onPause()
            binding.webView.onResume()
            binding.ll1.visibility = View.VISIBLE
            binding.tvSearch.text = getString(R.string.text_browser)
            // The extraction thread keeps running, so Next's page and pages reached from it are
            // still inspected. loadWebView ends it when it starts the next one.
        }
        // With tempNext set, Next only reveals the hidden WebView again. Otherwise it reveals the
        // page if ll1 covers it, or goes forward in the history.
        binding.ivNext.setOnClickListener {
            if (tempNext) {
                tempNext = false
                if (binding.ll1.visibility == View.VISIBLE) {
                    binding.ll1.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    binding.tvSearch.text = binding.webView.url
                } else if (binding.webView.visibility != View.VISIBLE) {
                    binding.ll1.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    binding.tvSearch.text = binding.webView.url
                }
            } else if (binding.webView.canGoForward()) {
                if (binding.ll1.visibility == View.VISIBLE) {
                    binding.ll1.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    binding.tvSearch.text = binding.webView.url
                } else {
                    binding.webView.goForward()
                }

            }

        }
        // Works like onBackPressed but never shows the exit dialog and leaves the fragment back
        // stack alone.
        binding.ivPrev.setOnClickListener {
            if (webVideoList.size > 0) {
                webVideoList.clear()
            }
            isYouTubeVideo = false
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else if (binding.ll1.visibility != View.VISIBLE) {
                binding.ll1.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
                tempNext = true
                binding.tvSearch.text = getString(R.string.text_browser)
            }
        }
        // Opens the resolution sheet only when something was detected; an empty list shows the
        // no-resource dialog instead.
        binding.ivPlay.setOnClickListener {
            if (webVideoList.size > 0) {
                openSelectResolutionDialog(webVideoList)
            } else {
                showNoResourceFoundDialog()
            }
        }
    }

    private fun displayLoadingBar() {
        binding.pb.visibility = View.VISIBLE
    }

    /**
     * The sheet receives the live webVideoList itself, not a snapshot of it.
     */
    private fun openSelectResolutionDialog(videoResLists: List<WebVideo>) {
        val dialogSelectResolution =
            BottomSheetDialogSelectResolution.newInstance(videoResLists)
        dialogSelectResolution.show(
            supportFragmentManager,
            dialogSelectResolution.tag
        )
    }


    /**
     * Added to the back stack under "frag", so onBackPressed can remove it with popBackStack; the
     * fragment receives this activity as its SendDataListener.
     */
    fun fragmentLoad() {
        val tran = supportFragmentManager.beginTransaction()
        tran.replace(R.id.fl, SearchFragment.getInstance(this))
        tran.addToBackStack("frag")
        tran.commit()
    }

    /**
     * The cast item icon follows the shared Constant.isConnected flag, and invalidateOptionsMenu
     * calls make this method run again after that flag changes.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_main, menu)
        if (Constant.isConnected) {
            val toolbarIcon = menu.findItem(R.id.media_route_menu_item)
            toolbarIcon.icon = ContextCompat.getDrawable(this, R.drawable.ic_cast_connected_white)
        } else {
            val toolbarIcon = menu.findItem(R.id.media_route_menu_item)
            toolbarIcon.icon = ContextCompat.getDrawable(this, R.drawable.ic_cast_white)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.media_route_menu_item -> {
                // The device list screen is started with request code 100; connection changes come
                // back through onDeviceConnect.
                CastDeviceListActivity().setDeviceConnectListener(this)
                val intent = Intent(
                    this,
                    CastDeviceListActivity::class.java
                )
                startActivityForResult(intent, 100)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Writes the shared connection flag first, so the menu that invalidateOptionsMenu rebuilds
     * already shows the new icon.
     */
    override fun onDeviceConnect(isConnected: Boolean) {
        Constant.isConnected = isConnected
        invalidateOptionsMenu()
    }

    override fun onResume() {
        super.onResume()
        // The menu is rebuilt only while connected; a disconnect during the pause relies on
        // onSessionEnded or onDeviceConnect to refresh it.
        if (Constant.isConnected) {
            invalidateOptionsMenu()
        }
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * The listener is attached before super.onStart and detached before super.onStop, so session
     * events are only tracked while the screen is started.
     */
    override fun onStart() {
        CastContext.getSharedInstance(this).sessionManager
            .addSessionManagerListener(mSessionManagerListener, CastSession::class.java)
        super.onStart()
    }

    override fun onStop() {
        CastContext.getSharedInstance(this).sessionManager
            .removeSessionManagerListener(mSessionManagerListener, CastSession::class.java)
        super.onStop()
    }

    override fun onDestroy() {
        // The last extraction thread ends with the screen.
        if (::extractVideoHandler.isInitialized) extractVideoHandler.looper.quit()
        super.onDestroy()
    }

    override fun sendData(query: String) {
        urlWebsite = "https://www.google.com/search?q=${Uri.encode(query)}"
        loadWebView()
    }

    /**
     * Builds one candidate per height from the extractor's streams, keeping the first stream in
     * SparseArray key order and skipping heights of "-1" and links containing "&url=". For
     * example, two 360-high streams give a single 360 entry.
     */
    fun setYoutubeVideo(ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?) {
        webVideoList.clear()
        if (ytFiles != null && ytFiles.size() != 0) {
            // When the first key is -100, the first entry's url is handed to getListResolution and
            // parsed as an HLS master playlist instead of being listed per stream.
            if (ytFiles.keyAt(0) != -100) {
                val ytFilesList: MutableList<YtFile> = ArrayList(ytFiles.size())
                for (i in 0 until ytFiles.size()) {
                    ytFilesList.add(ytFiles.valueAt(i))
                }
                for (ytFile in ytFilesList) {
                    var contain = false
                    /*Construct WebVideo*/
                    val webVideo = WebVideo(
                        vMeta!!.videoLength.toString(),
                        ytFile.format.ext,
                        ytFile.url,
                        vMeta.title,
                        "",
                        "youtube.com",
                        ytFile.format.itag.toString(),
                        isDash = false,
                        isYouTube = false,
                        isMuxed = false,
                        fps = ytFile.format.fps.toString(),
                        height = ytFile.format.height.toString(),
                        thumbnailUrl = vMeta.thumbUrl
                    )
                    for (temp in webVideoList) {
                        if (temp.height == webVideo.height) {
                            contain = true
                            break
                        }
                    }
                    if (!contain && webVideo.height != "-1" && !webVideo.link.contains("&url=")) {
                        webVideoList.add(webVideo)
                    }
                }
                if (webVideoList.size > 0) {
                    doBounceAnimation(binding.ivPlay)
                    binding.ivPlay.setImageResource(R.drawable.ic_play_color_accent)
                }
                isYouTubeVideo = true
            } else {
                // The list was already cleared above, so the playlist entries that
                // getListResolution adds do not mix with older entries.
                getListResolution(ytFiles.valueAt(0).url, vMeta)
            }
        } else {
            isYouTubeVideo = false
        }
    }

    /**
     * Runs on its own thread because it opens a network connection, and it adds to webVideoList
     * from that thread.
     */
    private fun getListResolution(urlM3u8: String, vMeta: VideoMeta?) {
        Thread(object : Runnable {
            override fun run() {
                try {
                    val url = URL(urlM3u8)
                    val urlConnection = url.openConnection() as HttpURLConnection
                    // Only the connect phase is limited to 20 seconds; no read timeout is set.
                    urlConnection.connectTimeout = 20 * 1000
                    urlConnection.getHeaderField("content-type")
                    urlConnection.connect()
                    // Only playlists below 1 MB are parsed
                    if (urlConnection.contentLength < 1024 * 1024) {
                        // Taken from the connection after connect, so it may differ from urlM3u8
                        // once redirects are followed.
                        val origUrl = urlConnection.url.toString()
                        var height = ""
                        val inputStream = urlConnection.inputStream
                        val masterPlaylist =
                            inputStream.use { MasterPlaylistParser().readPlaylist(it) }
                        for (variant in masterPlaylist.variants()) {
                            // The Optional-based resolution is read only on API 24 and up; below
                            // that, height stays "" for every variant.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                height =
                                    variant!!.resolution().get().height().toString()
                            }
                            /*Construct WebVideo*/
                            val webVideo = WebVideo(
                                vMeta!!.videoLength.toString(),
                                "application/vnd.apple.mpegurl",
                                variant!!.uri(),
                                vMeta.title,
                                "",
                                "youtube.com",
                                variant.bandwidth().toString(),
                                isDash = false,
                                isYouTube = false,
                                isMuxed = false,
                                fps = variant.resolution().toString(),
                                height = height,
                                thumbnailUrl = vMeta.thumbUrl
                            )
                            /*Add to WebVideo list*/webVideoList.add(
                            webVideo
                        )
                        }
                        /*Construct WebVideo*/
                        webVideoList.add(
                            WebVideo(
                                vMeta!!.videoLength.toString(),
                                "m3u8",
                                origUrl,
                                vMeta.title,
                                "",
                                "youtube.com",
                                "",
                                isDash = false,
                                isYouTube = false,
                                isMuxed = false,
                                fps = "",
                                height = "LINKUCON",
                                thumbnailUrl = vMeta.thumbUrl
                            )
                        )
                        /*Construct WebVideo*/
                        webVideoList.add(
                            WebVideo(
                                vMeta.videoLength.toString(),
                                "application/vnd.apple.mpegurl",
                                urlM3u8,
                                vMeta.title,
                                "",
                                "youtube.com",
                                "",
                                isDash = false,
                                isYouTube = false,
                                isMuxed = false,
                                fps = "",
                                height = "Chuan",
                                thumbnailUrl = vMeta.thumbUrl
                            )
                        )
                        // After the variants, the list always holds the two extra entries for
                        // origUrl and urlM3u8, so the play icon is highlighted whenever parsing
                        // succeeds.
                        if (webVideoList.size > 0) {
                            doBounceAnimation(binding.ivPlay)
                            runOnUiThread { binding.ivPlay.setImageResource(R.drawable.ic_play_color_accent) }
                        }
                        isYouTubeVideo = true
                    }
                    urlConnection.disconnect()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }).start()
    }

    /**
     * The exit button waits for the ad helper's callback before it dismisses the dialog and
     * finishes the activity; Cancel only closes the dialog.
     */
    private fun exitNotification() {
        val exitDialog = AlertDialog.Builder(this)
        val exitLayout: View =
            layoutInflater.inflate(R.layout.dialog_exit_browser, null)
        val tv_exit = exitLayout.findViewById<TextView>(R.id.tv_exit)
        val tv_cancel = exitLayout.findViewById<TextView>(R.id.tv_cancel)
        exitDialog.setView(exitLayout)
        val dialog = exitDialog.create()
        val drawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent background inset by 22 pixels on each side, so the custom layout floats
        // with a margin.
        val insetDrawable = InsetDrawable(drawable, 22)
        dialog.window!!.setBackgroundDrawable(insetDrawable)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
        tv_cancel!!.setOnClickListener { dialog.dismiss() }
        tv_exit!!.setOnClickListener {
            LoadInterstitialAds.getInstance().openAdsThenOpenActivity(this@WebActivity) {
                dialog.dismiss()
                finish()
            }
        }
    }

    /**
     * Resets the detection state for a new page: it empties the candidates and greys the play
     * icon, so it must run on the UI thread.
     */
    fun changeFabColor() {
        webVideoList.clear()
        binding.ivPlay.setImageResource(R.drawable.ic_play_grey)
    }

    /**
     * Posts to the UI thread, so it can be called from the extraction and playlist threads.
     */
    private fun doBounceAnimation(targetView: View) {
        runOnUiThread(
            object : Runnable {
                override fun run() {
                    val myAnim = AnimationUtils.loadAnimation(
                        applicationContext,
                        R.anim.bounce
                    )
                    targetView.startAnimation(myAnim)
                }

            }
        )
    }

    /**
     * Back goes through three steps: WebView history first, then the page is hidden behind ll1
     * (with the search fragment popped and candidates cleared), and only when ll1 is already
     * showing does the exit dialog appear.
     */
    override fun onBackPressed() {
        if (webVideoList.size > 0) {
            webVideoList.clear()
        }
        isYouTubeVideo = false
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else if (binding.ll1.visibility != View.VISIBLE) {
            binding.ll1.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
            binding.ivPlay.visibility = View.VISIBLE
            tempNext = true
            binding.tvSearch.text = getString(R.string.text_browser)
            supportFragmentManager.popBackStack()
            changeFabColor()
        } else {
            exitNotification()
        }
    }

    /**
     * Not cancelable, so only the OK action closes it.
     */
    fun showNoResourceFoundDialog() {
        val dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_no_resource_found)
        dialog.setCancelable(false)
        val actionOk = dialog.findViewById<TextView>(R.id.actionOk)
        actionOk!!.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Chromecast listener for session start/stop
     */
    private inner class MySessionManagerListener : SessionManagerListener<CastSession> {
        /**
         * The session is cleared only if the ended one is the session being tracked; the menu is
         * refreshed either way.
         */
        override fun onSessionEnded(session: CastSession?, error: Int) {
            if (session == mCastSession) {
                mCastSession = null
            }
            invalidateOptionsMenu()
        }

        /**
         * Resumed and started sessions both become the current session, and the menu is rebuilt to
         * match.
         */
        override fun onSessionResumed(session: CastSession?, wasSuspended: Boolean) {
            mCastSession = session
            invalidateOptionsMenu()
        }

        override fun onSessionResumeFailed(session: CastSession?, error: Int) {}
        override fun onSessionStarted(session: CastSession?, sessionId: String) {
            mCastSession = session
            invalidateOptionsMenu()
        }

        override fun onSessionStartFailed(session: CastSession?, error: Int) {}
        override fun onSessionStarting(session: CastSession?) {}
        override fun onSessionEnding(session: CastSession?) {}
        override fun onSessionResuming(
            session: CastSession?,
            sessionId: String
        ) {
        }

        override fun onSessionSuspended(session: CastSession?, reason: Int) {}
    }

    /**
     * Connects the VideoContentSearch callbacks to this screen; the search runs on the extraction
     * thread inside VideoExtractionRunnable.
     */
    inner class ConcreteVideoContentSearch : VideoContentSearch() {
        override fun onStartInspectingURL() {
            // Certificate checks stay on while URLs are inspected
        }

        override fun onVideoFound(
            contentLength: String,
            contentType: String,
            videoURL: String,
            videoTitle: String,
            page: String,
            isDash: Boolean,
            website: String,
            fps: String,
            height: String,
            thumbnailUrl: String
        ) = runOnUiThread {
            // Reported on the extraction thread; the play icon and the list change on the UI
            // thread, which also clears and reads the list.
            doBounceAnimation(binding.ivPlay)
            binding.ivPlay.setImageResource(R.drawable.ic_play_color_accent)
            // If there is no thumbnail, the video URL itself is used as the thumbnail.
            var thumbnail = thumbnailUrl
            if (thumbnail == "") {
                thumbnail = videoURL
            }
            var contain = false
            // Duplicates are detected by link only, so the same URL reported twice, for example
            // from repeated resource loads, is listed once.
            for (webVideo in webVideoList) {
                if (webVideo.link == videoURL) {
                    contain = true
                    break
                }
            }
            if (!contain) {
                val video = WebVideo(
                    contentLength,
                    contentType,
                    videoURL,
                    videoTitle,
                    page,
                    website,
                    "",
                    isDash,
                    isYouTube = false,
                    isMuxed = false,
                    fps = fps,
                    height = height,
                    thumbnail
                )
                webVideoList.add(video)
            }
        }

        override fun onFinishedInspectingURL(finished: Boolean) {
            // Sets the default HTTPS socket factory back to the one saved in initMain after every
            // inspected URL, whether or not a video was found.
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultSSLSF)
        }
    }
}
