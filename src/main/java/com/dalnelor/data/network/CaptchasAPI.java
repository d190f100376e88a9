/*
 * Declares the Retrofit calls for phone captchas: one requests a captcha and only signals
 * completion, and the other verifies it and yields a PhoneToken.
 */
package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.CreateCaptchaBody;
import com.dalnelor.data.network.bodies.VerifyCaptchaBody;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.PhoneToken;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.POST;

public interface CaptchasAPI {
  @POST("v1/captchas")
  Completable createCaptcha(@retrofit2.http.Body CreateCaptchaBody createCaptchaBody);

  /**
   * Declared as an Observable rather than a Single; Retrofit emits the one response and then
   * completes.
   */
  @POST("v1/captchas/verification")
  Observable<BaseHttpResponse<PhoneToken>> verifyCaptcha(@retrofit2.http.Body VerifyCaptchaBody verifyCaptchaBody);
}
