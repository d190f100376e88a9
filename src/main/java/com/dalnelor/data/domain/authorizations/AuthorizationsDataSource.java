/*
 * Reactive contract for JWT tokens: reading stored tokens by username or the latest one, saving
 * one, clearing all, and creating one over the network from a request body.
 */
package com.dalnelor.data.domain.authorizations;

import com.dalnelor.data.network.bodies.CreateAuthorizationBody;
import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.PhoneToken;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface AuthorizationsDataSource {
    /**========================Get========================**/
    Observable<JWTToken> getJWTToken(String username);
    /**
     * Stream-based, so implementations may emit nothing, one value or an error.
     */
    Observable<JWTToken> getLastAuthorizated();

    /**=======================Add========================**/

    Completable addJWTToken(JWTToken token);

    /**========================Remove========================**/

    Completable deleteAllJWTToken();

    /**=======================Network========================*/
    Observable<JWTToken> createJWTToken(CreateAuthorizationBody body);
    /**
     * Takes a PhoneToken, the type CaptchasDataSource.verifyCaptcha emits, so a verified captcha
     * result can feed token creation.
     */
    Observable<JWTToken> createJWTTokenV2(PhoneToken phoneToken,
                                 CreateAuthorizationBody body);

}
