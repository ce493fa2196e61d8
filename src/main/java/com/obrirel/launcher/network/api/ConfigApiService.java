/*
 * Retrofit endpoint for the config: the caller passes the whole relative path, inserted unescaped,
 * and gets a ConfigModel.
 */
package com.obrirel.launcher.network.api;

import com.obrirel.launcher.network.models.ConfigModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConfigApiService {
    @GET("{url}")
    Call<ConfigModel> get(@Path(value = "url", encoded = true) String url);
}
