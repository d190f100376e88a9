package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.CreateCaptchaBody;
import com.dalnelor.data.network.bodies.VerifyCaptchaBody;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.PhoneToken;

import io.reactivex.a;
import io.reactivex.n;

import retrofit2.w.l;

public interface CaptchasAPI {
  /**
   * The body annotation is written fully qualified because the simple name a here means the
   * io.reactivex return type.
   */
  @l("v1/captchas")
  a createCaptcha(@retrofit2.w.a CreateCaptchaBody createCaptchaBody);

  @l("v1/captchas/verification")
  n<BaseHttpResponse<PhoneToken>> verifyCaptcha(@retrofit2.w.a VerifyCaptchaBody verifyCaptchaBody);
}
