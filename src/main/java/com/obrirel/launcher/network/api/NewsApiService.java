/*
 * Retrofit endpoint for news: the caller passes the whole relative path, inserted unescaped, and
 * gets a NewsModel.
 */
package com.obrirel.launcher.network.api;

import com.obrirel.launcher.network.models.NewsModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NewsApiService {
    @GET("{url}")
    Call<NewsModel> get(@Path(value = "url", encoded = true) String url);
}
