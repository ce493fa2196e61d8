/*
 * Retrofit endpoint for the update list: the caller passes the whole relative path, inserted
 * unescaped, and gets an UpdateModel.
 */
package com.obrirel.launcher.network.api;

import com.obrirel.launcher.network.models.UpdateModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UpdateApiService {
    @GET("{url}")
    Call<UpdateModel> get(@Path(value = "url", encoded = true) String url);
}
