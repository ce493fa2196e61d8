/*
 * Retrofit endpoint for online statistics: the caller passes the whole relative path, inserted
 * unescaped, and gets an OnlineModel.
 */
package com.obrirel.launcher.network.api;

import com.obrirel.launcher.network.models.OnlineModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OnlineApiService {
    @GET("{url}")
    Call<OnlineModel> get(@Path(value = "url", encoded = true) String url);
}
