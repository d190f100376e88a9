/*
 * Retrofit interface that queries for app updates by package name and version and downloads files
 * from any given URL.
 */
package com.dalnelor.data.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UpdateAPI {
    @GET("/appstore/api/v1/apps/updates")
    @Headers("Switch-Host: www.updates.example")
    io.reactivex.Single<String> getUpdates(@Query("package") String packageName, @Query("version") String version);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);
}
