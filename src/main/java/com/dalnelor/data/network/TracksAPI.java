/*
 * Retrofit interface that posts batches of tracking events as raw JSON objects and fetches IP
 * information.
 */
package com.dalnelor.data.network;

import com.google.gson.JsonObject;
import com.dalnelor.data.network.models.IpResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TracksAPI {
    @POST("v1/tracks")
    Completable createTracks(@Body List<JsonObject> tracks);

    /**
     * The leading slash makes Retrofit resolve this path against the base URL's host root rather
     * than its path.
     */
    @GET("/query/")
    @Headers({"Switch-Host: api.ip138.com", "token:YOUR_IP138_TOKEN"})
    Single<IpResponse> getIp();
}
