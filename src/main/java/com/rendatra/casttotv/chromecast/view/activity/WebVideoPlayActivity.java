/*
 * Plays one web video on a connected cast receiver, using either Google Cast or DLNA according to
 * the flags in Constant, and gives the user a remote-control screen for it. The list and start
 * position arrive in the launching Intent. onCreate resolves the video, the cast session and the
 * DLNA renderer pair, then wires the buttons and calls castVideo to load the video. The Cast path
 * drives the seek bar from a progress listener in milliseconds. The DLNA path refreshes the bar
 * and time texts whenever the observed renderer state changes. Picking another entry in the
 * resolution sheet swaps the static webVideo and casts again.
 */
package com.rendatra.casttotv.chromecast.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.adapter.WebVideoLinkAdapter;
import com.rendatra.casttotv.chromecast.ads.NativeAds;
import com.rendatra.casttotv.chromecast.databinding.ActivityVideoPlayBinding;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.ARendererState;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.IRendererCommand;
import com.rendatra.casttotv.chromecast.dlna.model.upnp.IRendererState;
import com.rendatra.casttotv.chromecast.model.MediaFileModel;
import com.rendatra.casttotv.chromecast.model.WebVideo;
import com.rendatra.casttotv.chromecast.my_interface.DeviceConnectListener;
import com.rendatra.casttotv.chromecast.my_interface.ItemOnClickListener;
import com.rendatra.casttotv.chromecast.my_interface.RemoteMediaClientListener;
import com.rendatra.casttotv.chromecast.utils.Constant;
import com.rendatra.casttotv.chromecast.utils.QueueDataProvider;
import com.rendatra.casttotv.chromecast.utils.Utils;
import com.rendatra.casttotv.chromecast.utils.WebServerController;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.IOException;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the item-click target of the resolution adapter, as the Observer of the DLNA renderer
 * state (update) and as the device-connect listener of the device list.
 */
public class WebVideoPlayActivity extends AppCompatActivity implements ItemOnClickListener, Observer, DeviceConnectListener {

    private ActivityVideoPlayBinding binding;
    /**
     * Static, so it outlives this instance; onItemClick indexes into it with adapter positions, so
     * it must hold the same list the adapter was given.
     */
    public static List<WebVideo> webVideoList;
    /**
     * The video currently cast; castVideo and initView both read it, so it must be set before
     * either runs.
     */
    private static WebVideo webVideo;
    private int position;
    private BottomSheetDialog resolutionListDialog;
    private WebVideoLinkAdapter webVideoLinkAdapter;
    private CastContext mCastContext;
    private CastSession mCastSession;
    private SessionManager sessionManager;
    /**
     * One listener object is created per activity so onStart and onStop add and remove the same
     * instance.
     */
    private final SessionManagerListener<CastSession> mSessionManagerListener =
            new MySessionManagerListener();
    private WebServerController webServerController;
    private RemoteMediaClient remoteMediaClient;
    private RemoteMediaClient.ProgressListener progressListener;
    private RemoteMediaClient.Callback mediaCallback;
    /**
     * Created together by startControlPoint from the shared factory in CastDeviceListActivity;
     * both stay null when DLNA is not connected.
     */
    private IRendererCommand rendererCommand;
    private ARendererState rendererState;
    public AudioManager audioManager;
    private int mMaxVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        displayAds();

        initMain();
    }


    /**
     * Fills the native ad slot of this layout; the completion callback does nothing.
     */
    private void displayAds() {
        NativeAds.getInstance().navigateAds(this, R.id.fl_ad_placeholder_cast_video, R.layout.layout_ads_native_custom_1, () -> {
        });
    }

    /**
     * Picks the connected or idle cast icon from Constant.isConnected; it is called again on
     * resume and after every session change.
     */
    private void updateChromecastICon() {

        if (Constant.isConnected) {
            binding.actionCast.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cast_connected_white));
        } else {
            binding.actionCast.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cast_white));
        }
    }

    /**
     * Order matters: the video must be resolved before the adapter and initView use it, and
     * startControlPoint must create the DLNA state and command before castVideo or any button
     * touches them.
     */
    private void initMain() {

        getListMediaFile();

        updateChromecastICon();

        webVideoLinkAdapter = new WebVideoLinkAdapter(this);
        webVideoLinkAdapter.setOnItemClickListener(this);
        webVideoLinkAdapter.setImageDataList(webVideoList);

        webServerController = new WebServerController(this);

        // The session may be null here; onResume and the session listener replace it later.
        mCastContext = CastContext.getSharedInstance(this);
        sessionManager = mCastContext.getSessionManager();
        mCastSession = sessionManager.getCurrentCastSession();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // max volume: music stream for Chromecast, 100 otherwise
        if (Constant.isChromeCastConnected) {
            mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } else {
            mMaxVolume = 100;
        }

        startControlPoint();


        initView();

        castVideo();
    }

    /**
     * Reads the list and start index from the Intent, with 0 as the default index. A missing list
     * or an out-of-range index is caught and printed, leaving webVideo as it was.
     */
    private void getListMediaFile() {
        try {
            webVideoList = getIntent().getParcelableArrayListExtra(Constant.EXTRA_LIST_MEDIA_FILE_MODEL);
            position = getIntent().getIntExtra(Constant.EXTRA_POSITION_DATA, 0);
            webVideo = webVideoList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the thumbnail and attaches every control. Each control branches on the Cast or DLNA
     * flag, and does nothing when neither is set.
     */
    public void initView() {

        binding.queueText.setText(getString(R.string.text_resolution));
        binding.ivQueue.setImageResource(R.drawable.ic_resolution);

        // load thumbnail
        Glide.with(this).load(webVideo.getLink())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.ivThumbnail.setImageResource(R.drawable.ic_video_placeholder);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The thumbnail is drawn by hand here. Returning false still lets Glide
                        // deliver the center-cropped, 18-pixel-rounded image into the same view.
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

                        if (bitmap != null) {
                            binding.ivThumbnail.setImageBitmap(bitmap);
                        } else {
                            binding.ivThumbnail.setImageResource(R.drawable.ic_thumbnail);
                        }
                        return false;
                    }

                })
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(18))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivThumbnail);

        // Greys out the mode button, which gets no click listener on this screen.
        binding.ivMode.setColorFilter(ContextCompat.getColor(this, R.color.md_grey_500));

        // Only one video is cast here, so next and previous just show a toast.
        binding.next.setOnClickListener(view -> {
            Toast.makeText(this, getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        });

        // button play prev
        binding.ivPrev.setOnClickListener(view -> {
            Toast.makeText(this, getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        });

        // The icon shows the action the next tap will take: play while paused, pause while
        // playing.
        binding.ivPause.setOnClickListener(view -> {

            if (Constant.isChromeCastConnected) {
                if (remoteMediaClient.isPlaying()) {
                    binding.ivPause.setImageResource(R.drawable.ic_play_wbg);
                    remoteMediaClient.pause();
                } else {
                    binding.ivPause.setImageResource(R.drawable.ic_pause_wbg);
                    remoteMediaClient.play();
                }

            } else if (Constant.isDLNACastConnected) {
                // DLNA play state comes from the last renderer update, not from a live query.
                if (rendererState.getState() == IRendererState.State.PLAY) {
                    rendererCommand.commandPause();
                    binding.ivPause.setImageResource(R.drawable.ic_play_wbg);
                } else {
                    rendererCommand.commandPlay();
                    binding.ivPause.setImageResource(R.drawable.ic_pause_wbg);
                }
            }
        });

        binding.seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Under Cast the progress listener keeps the bar in milliseconds, so the raw
                // progress is a seek position in ms.
                int progress = seekBar.getProgress(); // the end position of the track as indicated by the progress of the seekbar

                if (Constant.isChromeCastConnected) {
                    remoteMediaClient.seek(progress);
                } else if (Constant.isDLNACastConnected) {
                    // The expression reduces to progress / max. With a max of 100, progress 25 and
                    // a 3600 s duration, the fraction is 0.25 and seekTo is 900 s.
                    double fraction = 1 - ((double) binding.seekBar.getMax() - progress) / (double) binding.seekBar.getMax();
                    long durationSeconds = rendererState.getDurationSeconds();
                    long seekTo = (long) (fraction * durationSeconds);

                    // Splits seconds into hours, minutes and seconds: 900 gives 0 h, 15 min and 0
                    // s, which formatTime renders as 00:15:00.
                    long intHH = seekTo / (60 * 60);
                    seekTo = seekTo - intHH * 60 * 60;
                    long intMM = seekTo / 60;
                    seekTo = seekTo - intMM * 60;
                    long intSS = seekTo;

                    String time = formatTime(intHH, intMM, intSS);

                    if (rendererCommand != null) {
                        rendererCommand.commandSeek(time);
                    }
                }
            }
        });


        binding.ivVolumeDown.setOnClickListener(v -> {
            setVolumeDown();
        });

        binding.ivVolumeUp.setOnClickListener(v -> {
            setVolumeUp();
        });

        // Stops playback on whichever receiver is active, then closes the screen in every case,
        // even with no connection.
        binding.ivStop.setOnClickListener(v -> {
            if (Constant.isDLNACastConnected) {
                if (rendererCommand != null) {
                    rendererCommand.commandStop();
                    rendererCommand.pause();
                }
            } else if (Constant.isChromeCastConnected) {
                remoteMediaClient.stop();
            }
            finish();
        });

        binding.ivPrev15s.setOnClickListener(v -> {
            if (Constant.isChromeCastConnected) {
                // Bar progress is in ms under Cast, so 15000 is 15 seconds back; nothing clamps
                // the result at zero here.
                remoteMediaClient.seek(binding.seekBar.getProgress() - 15000);
            } else if (Constant.isDLNACastConnected) {
                // In DLNA mode the bar holds a percentage, so the bar value goes through the same
                // fraction-of-duration math as a drag and 15 s is taken off the result, down to 0.
                int currentPosition = binding.seekBar.getProgress();

                double fraction = 1 - ((double) binding.seekBar.getMax() - currentPosition) / (double) binding.seekBar.getMax();
                long durationSeconds = rendererState.getDurationSeconds();
                long seekTo = Math.max(0, (long) (fraction * durationSeconds) - 15);

                long intHH = seekTo / (60 * 60);
                seekTo = seekTo - intHH * 60 * 60;
                long intMM = seekTo / 60;
                seekTo = seekTo - intMM * 60;
                long intSS = seekTo;

                String time = formatTime(intHH, intMM, intSS);

                if (rendererCommand != null) {
                    rendererCommand.commandSeek(time);
                }
            }

            Toast.makeText(this, "-15", Toast.LENGTH_SHORT).show();
        });

        binding.ivNext15.setOnClickListener(v -> {
            if (Constant.isChromeCastConnected) {
                // Same millisecond units as the rewind button, sent through MediaSeekOptions
                // instead.
                MediaSeekOptions seekOptions = new MediaSeekOptions.Builder()
                        .setPosition(binding.seekBar.getProgress() + 15000).build();

                remoteMediaClient.seek(seekOptions);
            } else if (Constant.isDLNACastConnected) {
                int currentPosition = binding.seekBar.getProgress();

                double fraction = 1 - ((double) binding.seekBar.getMax() - currentPosition) / (double) binding.seekBar.getMax();
                long durationSeconds = rendererState.getDurationSeconds();
                // Clamped at the duration, so near the end the seek lands exactly on the last
                // second, e.g. 3590 s of 3600 gives 3600 and not 3605.
                long seekTo = Math.min(durationSeconds, (long) (fraction * durationSeconds) + 15);

                long intHH = seekTo / (60 * 60);
                seekTo = seekTo - intHH * 60 * 60;
                long intMM = seekTo / 60;
                seekTo = seekTo - intMM * 60;
                long intSS = seekTo;

                String time = formatTime(intHH, intMM, intSS);

                if (rendererCommand != null) {
                    rendererCommand.commandSeek(time);
                }
            }

            Toast.makeText(this, "+15", Toast.LENGTH_SHORT).show();
        });

        binding.ivQueue.setOnClickListener(view -> {
            showResolutionListDialog();
        });

        binding.actionCast.setOnClickListener(v -> {
            // Registers this screen as the connect listener, then opens the device picker with
            // request code 100.
            new CastDeviceListActivity().setDeviceConnectListener(this);
            Intent intent = new Intent(this, CastDeviceListActivity.class);
            startActivityForResult(intent, 100);
        });

        binding.ivBack.setOnClickListener(v -> onBackPressed());

        // Cast is handled first and returns. If the Cast session is null, control falls through to
        // the DLNA check.
        binding.ivMute.setOnClickListener(view -> {
            if (Constant.isChromeCastConnected) {
                if (mCastSession != null) {
                    try {
                        if (mCastSession.isMute()) {
                            binding.ivMute.setImageResource(R.drawable.ic_vol_unmute);
                        } else {
                            binding.ivMute.setImageResource(R.drawable.ic_vol_mute);
                        }
                        // The icon was set from the state before this toggle: a muted receiver
                        // shows the unmute icon, then is unmuted.
                        mCastSession.setMute(!mCastSession.isMute());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
            if (Constant.isDLNACastConnected) {
                if (rendererState != null) {
                    if (rendererState.isMute()) {
                        binding.ivMute.setImageResource(R.drawable.ic_vol_unmute);
                    } else {
                        binding.ivMute.setImageResource(R.drawable.ic_vol_mute);
                    }
                    rendererState.setMute(!rendererState.isMute());
                }
            }
        });

        binding.ivSpeed.setOnClickListener(v -> {
            // Only toggles the speed panel; the rate itself is sent by the sb bar below. DLNA does
            // nothing here.
            if (Constant.isChromeCastConnected && remoteMediaClient != null) {
                if (binding.llSpeed.getVisibility() == View.VISIBLE) {
                    binding.llSpeed.setVisibility(View.GONE);
                } else {
                    binding.llSpeed.setVisibility(View.VISIBLE);
                }
            } else if (Constant.isDLNACastConnected) {
            }
        });

        binding.sb.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                try {
                    if (Constant.isChromeCastConnected && remoteMediaClient != null) {
                        // The bar's float value is used directly as the Cast playback rate. Any
                        // exception from either path is printed and ignored.
                        remoteMediaClient.setPlaybackRate(seekBar.getProgressFloat());
                    } else if (Constant.isDLNACastConnected && rendererState != null) {
                        // DLNA takes the speed as text, e.g. 1.5 becomes "1.5".
                        rendererState.setPlaybackSpeed(String.valueOf(seekBar.getProgressFloat()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Cast volume runs from 0.0 to 1.0 in steps of 0.01, and no step is taken once it reaches 1.0.
     * DLNA volume is an integer raised by 1 per tap.
     */
    public void setVolumeUp() {
        if (Constant.isChromeCastConnected) {
            if (mCastSession != null && mCastSession.getVolume() < 1.0) {
                try {
                    mCastSession.setVolume(mCastSession.getVolume() + 0.01);
                    Toast.makeText(this, "" + Math.round(100 * (mCastSession.getVolume() + 0.01)), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (Constant.isDLNACastConnected) {
            if (rendererCommand != null) {
                if (rendererState != null) {
                    // A negative reported volume is treated as 0, so the first step sends 1.
                    int currentVolume = rendererState.getVolume();
                    if (currentVolume < 0) {
                        currentVolume = 0;
                    }
                    // The new level is sent through the command object, while the level read comes
                    // from the observed state.
                    rendererCommand.setVolume(currentVolume + 1);

                    Toast.makeText(this, "" + currentVolume, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The mirror of setVolumeUp: Cast stops stepping at 0.0, and DLNA subtracts 1 from the
     * reported level and floors the result at 0.
     */
    public void setVolumeDown() {
        if (Constant.isChromeCastConnected) {
            if (mCastSession != null && mCastSession.getVolume() > 0.0) {
                try {
                    mCastSession.setVolume(mCastSession.getVolume() - 0.01);
                    Toast.makeText(this, "" + Math.round(100 * (mCastSession.getVolume() - 0.01)), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (Constant.isDLNACastConnected) {
            if (rendererCommand != null) {
                if (rendererState != null) {
                    int currentVolume = rendererState.getVolume() - 1;
                    if (currentVolume < 0) {
                        currentVolume = 0;
                    }
                    rendererCommand.setVolume(currentVolume);
                }
            }
        }
    }

    /**
     * Builds a new bottom sheet on every call and keeps it in resolutionListDialog, which
     * onItemClick dismisses after a pick.
     */
    public void showResolutionListDialog() {
        resolutionListDialog = new BottomSheetDialog(this, R.style.TransparentDialog);
        resolutionListDialog.setContentView(R.layout.dialog_queue_layout);
        resolutionListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleText = resolutionListDialog.findViewById(R.id.titleText);
        titleText.setText(getString(R.string.text_resolution));

        RecyclerView queueListView = resolutionListDialog.findViewById(R.id.queueListView);
        queueListView.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the adapter made in initMain, so its click target is still this activity.
        queueListView.setAdapter(webVideoLinkAdapter);


        resolutionListDialog.show();
    }

    /**
     * Loads webVideo on the active receiver. It runs at startup, after a resolution pick and
     * whenever a Cast session starts or resumes.
     */
    public void castVideo() {
        // Stops any image slideshow left running by FullImageViewActivity, so it no longer pushes
        // images over this video.
        if (FullImageViewActivity.slideShowHandler != null) {
            FullImageViewActivity.isQueueImageDisplay = false;
            FullImageViewActivity.slideShowHandler.removeCallbacks(FullImageViewActivity.runnable);
            FullImageViewActivity.slideShowHandler.removeCallbacksAndMessages(null);
        }


        if (Constant.isChromeCastConnected) {
            // Clears the shared queue, so the receiver plays only this video.
            QueueDataProvider.getInstance(this).clearQueue();

            MediaInfo mediaInfo = webServerController.getUrlMediaInfo(webVideo);

            binding.currentTimeText.setText("00:00");

            detachFromClient();
            // Detaching first means repeated calls do not stack listeners on the client.
            remoteMediaClient = mCastSession.getRemoteMediaClient();
            if (remoteMediaClient == null) {
                return;
            }

            remoteMediaClient.addListener(clientListener);
            // Runs about every 100 ms. It sets the bar's max to the total duration, so bar
            // progress and max are both in milliseconds.
            progressListener = (progresseMills, totalMills) -> {
                // The long is turned into an int through its decimal string, so the value must fit
                // the int range, about 24.8 days of milliseconds.
                binding.seekBar.setProgress(Integer.parseInt("" + progresseMills));
                binding.currentTimeText.setText(Utils.formatMillis((int) progresseMills));

                binding.seekBar.setMax(Integer.parseInt("" + totalMills));
                binding.totalTimeText.setText(Utils.formatMillis((int) totalMills));

            };
            remoteMediaClient.addProgressListener(progressListener, 100);

            mediaCallback = new RemoteMediaClient.Callback() {
                @Override
                public void onPreloadStatusUpdated() {
                    super.onPreloadStatusUpdated();
                    binding.pb.setVisibility(View.GONE);
                }

                // A single video has no queue to preload, so its first status hides the spinner.
                @Override
                public void onStatusUpdated() {
                    binding.pb.setVisibility(View.GONE);
                }
            };
            remoteMediaClient.registerCallback(mediaCallback);

            // Autoplay from time 0; the spinner stays visible until the callback above sees a
            // status update.
            remoteMediaClient.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo)
                    .setAutoplay(true)
                    .setCurrentTime(0).build());
        } else if (Constant.isDLNACastConnected) {
            // Type 2 and the web link as the cast URL are the fields the DLNA launch reads for
            // this item.
            MediaFileModel curMediaFileModel = new MediaFileModel();
            curMediaFileModel.setFileName(webVideo.getName());
            curMediaFileModel.setType(2);

            binding.pb.setVisibility(View.GONE);
            curMediaFileModel.setMediaCastUrl(webVideo.getLink());

            // The launch uses a fresh state and command pair from the factory, not the
            // rendererState and rendererCommand fields.
            CastDeviceListActivity.factory.createRendererCommand(CastDeviceListActivity.factory.createRendererState()).launchItem(curMediaFileModel);
        }
    }

    /**
     * Removes what castVideo attached to the receiver's client, so a new call leaves one of each
     * and a closed screen is not kept by the session.
     */
    private void detachFromClient() {
        if (remoteMediaClient != null) {
            remoteMediaClient.removeListener(clientListener);
            remoteMediaClient.removeProgressListener(progressListener);
            remoteMediaClient.unregisterCallback(mediaCallback);
        }
    }

    /**
     * Creates the DLNA pair once, when DLNA is connected, starts the command and subscribes this
     * activity. Later calls come from update() and only refresh the UI from the state.
     */
    public void startControlPoint() {
        if (rendererState == null) {
            if (Constant.isDLNACastConnected) {
                rendererState = CastDeviceListActivity.factory.createRendererState();
                rendererCommand = CastDeviceListActivity.factory.createRendererCommand(rendererState);

                if (rendererState == null || rendererCommand == null) {
                    return;
                }

                // The observer is added before updateFull, so the first full refresh already
                // reaches update().
                rendererCommand.resume();
                rendererState.addObserver(this);
                rendererCommand.updateFull();
            }

        }

        if (rendererState != null) {
            // The current time is the elapsed position.
            binding.currentTimeText.setText(rendererState.getPosition());
            binding.totalTimeText.setText(rendererState.getDuration());
            if (rendererState.getState() == IRendererState.State.PLAY) {
                binding.ivPause.setImageResource(R.drawable.ic_pause_wbg);
            } else {
                binding.ivPause.setImageResource(R.drawable.ic_play_wbg);
            }

            // The bar holds a percentage here, which the seek handlers turn back into seconds
            // through the duration.
            binding.seekBar.setProgress(rendererState.getElapsedPercent());
        }
    }

    @Override
    public void onStart() {
        // cast : register session listener
        CastContext.getSharedInstance(this).getSessionManager()
                .addSessionManagerListener(mSessionManagerListener, CastSession.class);

        super.onStart();
    }

    @Override
    protected void onPause() {
        // Cleared on pause and read again in onResume, so the field only holds a session while the
        // screen is in front.
        mCastSession = null;
        super.onPause();
    }

    @Override
    public void onStop() {
        // cast : unregister session listener
        CastContext.getSharedInstance(this).getSessionManager()
                .removeSessionManagerListener(mSessionManagerListener, CastSession.class);

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        detachFromClient();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Picks up a session that started or ended while the screen was paused.
        mCastSession = sessionManager.getCurrentCastSession();
        updateChromecastICon();

        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cast menu item opens the same device picker as the cast button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.media_route_menu_item:
                new CastDeviceListActivity().setDeviceConnectListener(this);
                Intent intent = new Intent(this, CastDeviceListActivity.class);
                startActivityForResult(intent, 100);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onDeviceConnect(boolean isConnect) {
        Constant.isConnected = isConnect;
        invalidateOptionsMenu();
    }

    @Override
    public void update(Observable o, Object arg) {
        startControlPoint();
    }

    /**
     * Removes itself on its first status update, so it handles a single status event per attach.
     */
    private RemoteMediaClient.Listener clientListener = new RemoteMediaClientListener() {
        @Override
        public void onStatusUpdated() {
            remoteMediaClient.removeListener(this);
        }
    };

    /**
     * Swaps the static current video to the picked entry and recasts it before closing the sheet.
     * It depends on the sheet having been shown, since only showResolutionListDialog sets
     * resolutionListDialog.
     */
    @Override
    public void onItemClick(int position) {
        webVideo = webVideoList.get(position);

        castVideo();

        resolutionListDialog.dismiss();
    }

    /**
     * Pads each part below 10 with a leading zero, e.g. (1, 5, 30) gives 01:05:30. Hours of 100 or
     * more print with three or more digits.
     */
    private String formatTime(long hh, long mm, long ss) {
        String time = "";
        time += (hh >= 10 ? "" : "0") + hh + ":";
        time += (mm >= 10 ? "" : "0") + mm + ":";
        time += (ss >= 10 ? "" : "0") + ss;

        return time;
    }

    /**
     * Only start, resume and end are handled; the other session callbacks are left empty.
     */
    private class MySessionManagerListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Only clears the field if the ended session is the one this screen holds, so ending
            // another session leaves it set.
            if (session == mCastSession) {
                mCastSession = null;
            }

            updateChromecastICon();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            // A resumed or started session becomes current, and the current video is loaded onto
            // it immediately.
            mCastSession = session;
            castVideo();
            updateChromecastICon();
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            mCastSession = session;
            castVideo();
            updateChromecastICon();
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    }

}
