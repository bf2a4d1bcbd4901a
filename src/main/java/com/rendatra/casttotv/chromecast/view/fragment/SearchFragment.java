/*
 * Shows a search screen whose list starts with saved query history and, once the user types,
 * switches to suggestions fetched through ApiService and parsed from an XML response. History is
 * stored with Paper under Constant.LIST_SEARCHED, deduplicated, and shown newest first by
 * reversing it. A chosen query, from a picked row or the keyboard's search/done action, goes to
 * the static SendDataListener given to getInstance; then the keyboard is hidden and the fragment
 * pops itself off the back stack. Suggestion responses clear and refill listSearch, the same list
 * the adapter holds, before notifying it.
 */
package com.rendatra.casttotv.chromecast.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.adapter.GoogleSearchAdapter;
import com.rendatra.casttotv.chromecast.databinding.FragmentSearchBinding;
import com.rendatra.casttotv.chromecast.my_interface.ItemSearchOnClickListener;
import com.rendatra.casttotv.chromecast.my_interface.SendDataListener;
import com.rendatra.casttotv.chromecast.retrofit.ApiService;
import com.rendatra.casttotv.chromecast.retrofit.RestApi;
import com.rendatra.casttotv.chromecast.utils.Constant;

import io.paperdb.Paper;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.ResponseBody;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment {
    private FragmentSearchBinding binding;
    private ApiService apiService;
    /**
     * Rows shown by the adapter; it holds saved history in one mode and server suggestions in the
     * other.
     */
    private ArrayList<String> listSearch;
    private InputMethodManager imm;
    private GoogleSearchAdapter adapter;
    private String url;
    /**
     * Default for history reads, starting as a one-item list holding the no-history placeholder;
     * later reassigned to the saved list on each submit.
     */
    private ArrayList<String> listSearched;
    /** The latest suggestion request; each edit cancels it, so no older answer lands late. */
    private Call<ResponseBody> searchCall;
    /**
     * Static, so the last getInstance call sets the receiver for every instance; it must be set
     * before a query is sent, since sendData is called on it directly.
     */
    private static SendDataListener sendDataListener;

    /**
     * The listener is kept in a static field, not in fragment arguments.
     */
    public static SearchFragment getInstance(SendDataListener dataListener) {
        sendDataListener = dataListener;
        return new SearchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paper must be initialised here because initView and the listeners read and write Paper
        // books.
        Paper.init(getActivity());
        listSearch = new ArrayList<>();
        listSearched = new ArrayList<>();
        // With no stored history, initView's read returns this list, so the first screen shows a
        // single placeholder row.
        listSearched.add(getString(R.string.text_no_history));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(getLayoutInflater(), container, false);
        // A fresh ApiService is built on every view creation and backs each suggestion request.
        apiService = RestApi.getClient().create(ApiService.class);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        url = "";
        binding.etSearch.setText(url);
        // Places the cursor at the end of the text, which is empty here.
        binding.etSearch.setSelection(binding.etSearch.getText().length());
        binding.etSearch.requestFocus();
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard up so the focused box can be typed into at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        binding.ivBack.setOnClickListener(view -> {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            getParentFragmentManager().popBackStack();
        });
        // Returns the stored history or the placeholder default; reversing shows the latest saved
        // query first, so stored [a, b, c] appears as c, b, a.
        listSearch = Paper.book().read(Constant.LIST_SEARCHED, listSearched);
        Collections.reverse(listSearch);
        adapter = new GoogleSearchAdapter(getContext());
        adapter.setListSearch(listSearch);
        binding.rvSearch.setAdapter(adapter);
        adapter.setOnClickListener(new ItemSearchOnClickListener() {
            @Override
            public void onClick(int position, int type) {
                // type 2: the item itself was picked; otherwise its text is copied into the search box
                if (type == 2) {
                    // Empty rows are ignored, so tapping one neither saves nor sends anything.
                    if (listSearch.get(position).length() > 0) {
                        listSearched = Paper.book().read(Constant.LIST_SEARCHED, new ArrayList<>());
                        listSearched.add(listSearch.get(position).trim());
                        // LinkedHashSet keeps the first occurrence, so stored [a, b] plus a pick
                        // of "a" becomes [a, b, a] then [a, b]; a repeated query keeps its old
                        // place rather than moving to the top.
                        Set<String> uniqueSearches = new LinkedHashSet<>(listSearched);
                        listSearched = new ArrayList<>(uniqueSearches);
                        Paper.book().write(Constant.LIST_SEARCHED, listSearched);
                        sendDataListener.sendData(listSearch.get(position).trim());
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        getParentFragmentManager().popBackStack();
                    }
                } else {
                    binding.etSearch.setText(listSearch.get(position));
                    binding.etSearch.setSelection(binding.etSearch.getText().length());
                }
            }
        });
        // The list is made visible only when it has at least one row, the placeholder included.
        if (listSearch != null && listSearch.size() != 0)
            binding.rvSearch.setVisibility(View.VISIBLE);

        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Blank text closes the screen for any editor action; non-blank text acts only on the
            // search or done actions, and returning false lets the default handling continue.
            if (binding.etSearch.getText().toString().trim().length() > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    listSearched = Paper.book().read(Constant.LIST_SEARCHED, new ArrayList<>());
                    listSearched.add(binding.etSearch.getText().toString().trim());
                    Set<String> uniqueSearches = new LinkedHashSet<>(listSearched);
                    listSearched = new ArrayList<>(uniqueSearches);
                    Paper.book().write(Constant.LIST_SEARCHED, listSearched);
                    sendDataListener.sendData(binding.etSearch.getText().toString().trim());
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    getParentFragmentManager().popBackStack();
                }
            } else {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                getParentFragmentManager().popBackStack();
            }
            return false;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchCall != null) {
                    searchCall.cancel();
                }
                // An emptied box goes back to history mode, the same way initView fills it.
                if (binding.etSearch.getText().toString().length() == 0) {
                    listSearch.clear();
                    listSearch = Paper.book().read(Constant.LIST_SEARCHED, listSearched);
                    // Adds the placeholder so the list is never empty in history mode.
                    if (listSearch.isEmpty()) {
                        listSearch.add(getString(R.string.text_no_history));
                    }
                    if (adapter != null) {
                        // Reversed to newest first, matching the order initView shows.
                        Collections.reverse(listSearch);
                        // The adapter's flag is false for history rows here and true for
                        // suggestion rows in onResponse.
                        adapter.setSearchNew(false);
                        adapter.setListSearch(listSearch);
                        adapter.notifyDataSetChanged();
                    }
                    if (listSearch != null && listSearch.size() != 0)
                        binding.rvSearch.setVisibility(View.VISIBLE);
                } else {
                    // Every non-empty edit enqueues a request, and the response of the latest one
                    // refills listSearch when it arrives.
                    searchCall = apiService.getSearchUrl(binding.etSearch.getText().toString().trim());
                    searchCall.enqueue(new Callback<ResponseBody>() {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // A null body throws here, and the catch below handles it like a
                                // parse failure.
                                String responseText = response.body().string();
                                Log.e("search", "str" + responseText);
                                // Cleared before parsing so suggestions replace the history rows
                                // rather than add to them.
                                listSearch.clear();
                                Document doc = convertStringToXMLDocument(responseText);
                                doc.getDocumentElement().normalize();
                                Log.e("search", "Root element :" + doc.getDocumentElement().getNodeName());
                                // Each CompleteSuggestion element becomes one row, read through
                                // getTagValue in document order.
                                NodeList nodeList = doc.getElementsByTagName("CompleteSuggestion");
                                for (int i = 0; i < nodeList.getLength(); i++) {
                                    Element element = (Element) nodeList.item(i);
                                    Log.e("search", "element NodeName: " + element.getNodeName());
                                    String webSearch = getTagValue("suggestion", element);
                                    listSearch.add(webSearch);
                                    Log.e("search", webSearch);
                                }
                                if (adapter != null) {
                                    // A response with no suggestions still leaves one placeholder
                                    // row.
                                    if (listSearch.isEmpty()) {
                                        listSearch.add(getString(R.string.text_no_history));
                                    }
                                    adapter.setSearchNew(true);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Builds an adapter when none exists; its click listener sends
                                    // the pick but, unlike the one in initView, does not add it to
                                    // the saved history.
                                    adapter = new GoogleSearchAdapter(getContext());
                                    adapter.setListSearch(listSearch);
                                    binding.rvSearch.setAdapter(adapter);
                                    adapter.setOnClickListener(new ItemSearchOnClickListener() {
                                        @Override
                                        public void onClick(int position, int type) {
                                            if (type == 2) {
                                                if (listSearch.get(position).length() > 0) {
                                                    sendDataListener.sendData(listSearch.get(position).trim());
                                                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                                    getParentFragmentManager().popBackStack();
                                                }
                                            } else {
                                                binding.etSearch.setText(listSearch.get(position));
                                                binding.etSearch.setSelection(binding.etSearch.getText().length());
                                            }
                                        }
                                    });
                                }
                                if (listSearch != null && listSearch.size() != 0)
                                    binding.rvSearch.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                // Reached on a null body, a null document from
                                // convertStringToXMLDocument, or a suggestion without a readable
                                // attribute; rows added before the failure stay in the list.
                                e.printStackTrace();
                                // The list may already be cleared, so the rows follow it.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Only logged, so the list keeps its previous rows; Retrofit also
                            // reports a cancelled call here.
                            Log.e("Failure", "Message: " + t.getMessage());
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the rows after every edit, whether or not a response has arrived yet.
                adapter.notifyDataSetChanged();
            }
        });
    }

    // The suggestion text is held in the first attribute of the tag
    private static String getTagValue(String sTag, Element eElement) {
        // Repeats the same lookup for logging; item(0) is null when the element lacks the tag or
        // the tag has no attributes, which throws to onResponse's catch.
        Log.e("search", " element NodeName: " + eElement.getElementsByTagName(sTag).item(0).getNodeName()
                + " LocalName " + eElement.getElementsByTagName(sTag).item(0).getLocalName()
                + " NodeValue " + eElement.getElementsByTagName(sTag).item(0).getNodeValue()
                + " TextContent " + eElement.getElementsByTagName(sTag).item(0).getTextContent()
                + " Attribute Name  " + eElement.getElementsByTagName(sTag).item(0).getAttributes().item(0).getNodeName()
                + " Attribute Value  " + eElement.getElementsByTagName(sTag).item(0).getAttributes().item(0).getNodeValue());
        // Takes the first attribute whatever its name, so for a suggestion tag with one attribute
        // valued "cast" this returns "cast".
        return eElement.getElementsByTagName(sTag).item(0).getAttributes().item(0).getNodeValue();
    }

    /**
     * Parses the response string into a DOM tree, returning null on any parse or configuration
     * error.
     */
    private static Document convertStringToXMLDocument(String xmlString) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Refuse DTDs and entity expansion where the parser supports it
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        // Leaves entity references as nodes in the tree instead of replacing them with their text.
        factory.setExpandEntityReferences(false);
        DocumentBuilder builder = null;
        try {
            builder = factory.newDocumentBuilder();
            // Reads from an in-memory reader, so no file or network access happens during parsing.
            return builder.parse(new InputSource(new StringReader(xmlString)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result makes onResponse throw on getDocumentElement, which its catch handles.
        return null;
    }
}
