package com.rendatra.casttotv.chromecast.retrofit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The search-suggestion service. It answers XML with one CompleteSuggestion element per
 * suggestion, whose suggestion tag holds the text in its data attribute.
 */
public interface ApiService {

    @GET("complete/search?output=toolbar&hl=en")
    Call<ResponseBody> getSearchUrl(@Query("q") String query);
}
