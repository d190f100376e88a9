package com.dalnelor.data.network;

import com.dalnelor.data.network.models.AliOssSign;
import com.dalnelor.data.network.models.BaseHttpResponse;

import io.reactivex.t;

import retrofit2.w.e_2;
import retrofit2.w.h_2;
import retrofit2.w.p;
import retrofit2.w.q;

public interface AliOssConfigAPI {
  /**
   * {username} in the path is filled from username; content is the text to be signed.
   */
  @e_2("v1/users/{username}/ali_oss_sign")
  t<BaseHttpResponse<AliOssSign>> getAliOssSign(
      @h_2("Authorization") String authHeader,
      @p("username") String username, @q("content") String content);
}
