/*
 * Network-only contract for captchas: requesting one and verifying one.
 */
package com.dalnelor.data.domain.captchas;

import com.dalnelor.data.network.bodies.CreateCaptchaBody;
import com.dalnelor.data.network.bodies.VerifyCaptchaBody;
import com.dalnelor.data.network.models.PhoneToken;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Creating only reports completion or error; verifying yields a PhoneToken, the value that
 * AuthorizationsDataSource.createJWTTokenV2 accepts.
 */
public interface CaptchasDataSource {
    /**=======================Network========================*/
    Completable createCaptcha(CreateCaptchaBody body);

    Observable<PhoneToken> verifyCaptcha(VerifyCaptchaBody body);
}
