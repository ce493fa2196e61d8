/*
 * Retrofit endpoint taking an unescaped relative path plus server, nickname, sum and email sent as
 * query parameters, returning a DonateModel.
 */
package com.obrirel.launcher.network.api;

import com.obrirel.launcher.network.models.DonateModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DonateApiService {
    @GET("{url}")
    Call<DonateModel> get(@Path(value = "url", encoded = true) String url, @Query("server") long serverId, @Query("nickname") String nickname, @Query("sum") String sum, @Query("email") String email);
}
