/*
 * Declares the single Retrofit call that asks the server to sign a content string on behalf of a
 * user.
 */
package com.dalnelor.data.network;

import com.dalnelor.data.network.models.AliOssSign;
import com.dalnelor.data.network.models.BaseHttpResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AliOssConfigAPI {
  /**
   * The username fills the path segment, and the content string travels as the content query
   * parameter, which Retrofit URL-encodes.
   */
  @GET("v1/users/{username}/ali_oss_sign")
  Single<BaseHttpResponse<AliOssSign>> getAliOssSign(
      @Header("Authorization") String authHeader,
      @Path("username") String username, @Query("content") String content);
}
