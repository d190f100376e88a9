package com.dalnelor.data.network;

import okhttp3.d0;

import retrofit2.b;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UpdateAPI {
    @GET("/appstore/api/v1/apps/updates")
    @Headers("Switch-Host: www.updates.example")
    io.reactivex.t<String> getUpdates(@Query("package") String packageName, @Query("version") String version);

    @GET
    @Streaming
    b<d0> downloadFile(@Url String url);
}
