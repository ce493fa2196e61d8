/*
 * Retrofit endpoint for help content: the caller passes the whole relative path, inserted
 * unescaped, and gets a HelpModel.
 */
package com.obrirel.launcher.network.api;

import com.obrirel.launcher.network.models.HelpModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface HelpApiService {
    @GET("{url}")
    Call<HelpModel> get(@Path(value = "url", encoded = true) String url);
}
