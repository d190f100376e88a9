/*
 * Declares Retrofit calls that exchange a CreateAuthorizationBody for a JWTToken wrapped in
 * BaseHttpResponse, each emitted once as a Single.
 */
package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.CreateAuthorizationBody;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.JWTToken;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthorizationsAPI {
  @POST("v1/authorizations")
  Single<BaseHttpResponse<JWTToken>> createAuthorization(@Body CreateAuthorizationBody createAuthorizationBody);

  /**
   * Unlike the v1 call, this version also sends an existing user token in the Authorization
   * header.
   */
  @POST("v2/authorizations")
  Single<BaseHttpResponse<JWTToken>> createAuthorizationV2(@Header("Authorization") String userToken, @Body CreateAuthorizationBody createAuthorizationBody);
}
