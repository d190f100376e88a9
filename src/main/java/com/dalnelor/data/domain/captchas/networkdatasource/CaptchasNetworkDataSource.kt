/*
 * Runs captcha API calls through the shared requester, each with the same injected request
 * options. Creating a captcha reports only completion, while verifying one yields a phone token.
 */
package com.dalnelor.data.domain.captchas.networkdatasource

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.captchas.CaptchasDataSource
import com.dalnelor.data.handleHttpData
import com.dalnelor.data.network.CaptchasAPI
import com.dalnelor.data.network.bodies.CreateCaptchaBody
import com.dalnelor.data.network.bodies.VerifyCaptchaBody
import com.dalnelor.data.network.models.PhoneToken
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions

import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class CaptchasNetworkDataSource(
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val captchasAPI: CaptchasAPI
) : CaptchasDataSource {
    /**
     * Returned as a Completable, so callers learn only whether the request finished or failed.
     */
    override fun createCaptcha(body: CreateCaptchaBody): Completable = requester.requestCompletable(requestOptions) {
        captchasAPI.createCaptcha(body)
    }

    override fun verifyCaptcha(body: VerifyCaptchaBody): Observable<PhoneToken> =
        requester.requestObservable(requestOptions) {
            // Unlike createCaptcha, the API result passes through handleHttpData before the
            // requester wraps it.
            captchasAPI.verifyCaptcha(body).handleHttpData()
        }
}
