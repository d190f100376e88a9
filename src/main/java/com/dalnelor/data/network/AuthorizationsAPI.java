package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.CreateAuthorizationBody;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.JWTToken;

import io.reactivex.t;

import retrofit2.w.a;
import retrofit2.w.h_2;
import retrofit2.w.l;

public interface AuthorizationsAPI {
  @l("v1/authorizations")
  t<BaseHttpResponse<JWTToken>> createAuthorization(@a CreateAuthorizationBody createAuthorizationBody);

  /**
   * Unlike v1, this version also sends an existing user token in the Authorization header. Both
   * versions return a JWTToken.
   */
  @l("v2/authorizations")
  t<BaseHttpResponse<JWTToken>> createAuthorizationV2(@h_2("Authorization") String userToken, @a CreateAuthorizationBody createAuthorizationBody);
}
