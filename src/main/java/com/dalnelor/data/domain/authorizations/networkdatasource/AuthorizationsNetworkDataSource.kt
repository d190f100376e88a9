/*
 * Creates JWT tokens over HTTP through AuthorizationsAPI. Each call runs inside the requester with
 * the injected requestOptions, and its response passes through handleHttpData. The V2 variant
 * sends the phone token's authHeader along with the body. Reading, storing and deleting tokens are
 * not handled by this source: those methods return an Observable or Completable that fails at once
 * with NetworkError.IdleFun.
 */
package com.dalnelor.data.domain.authorizations.networkdatasource

import com.dalnelor.data.handleHttpData
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.authorizations.AuthorizationsDataSource
import com.dalnelor.data.network.AuthorizationsAPI
import com.dalnelor.data.network.NetworkError
import com.dalnelor.data.network.bodies.CreateAuthorizationBody
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PhoneToken
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions

import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class AuthorizationsNetworkDataSource (
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val authorizationsAPI: AuthorizationsAPI
): AuthorizationsDataSource {
    override fun createJWTToken(body: CreateAuthorizationBody): Observable<JWTToken> {
        return requester.requestObservable(requestOptions) {
            // createAuthorization's result is converted with toObservable before handleHttpData,
            // while the V2 call below is passed to handleHttpData directly.
            authorizationsAPI.createAuthorization(body).toObservable().handleHttpData()
        }
    }

    override fun createJWTTokenV2(phoneToken: PhoneToken, body: CreateAuthorizationBody): Observable<JWTToken> {
        return requester.requestObservable(requestOptions) {
            authorizationsAPI.createAuthorizationV2(
                phoneToken.authHeader,
                body
                ).handleHttpData()
        }
    }

    override fun getJWTToken(userId: String): Observable<JWTToken> {
        // Lookups by user id are served by the Room source, so this one fails without making any
        // request.
        return Observable.error(NetworkError.IdleFun)
    }

    override fun getLastAuthorizated(): Observable<JWTToken> {
        return Observable.error(NetworkError.IdleFun)
    }

    override fun addJWTToken(token: JWTToken): Completable {
        return Completable.error(NetworkError.IdleFun)
    }

    override fun deleteAllJWTToken(): Completable {
        return Completable.error(NetworkError.IdleFun)
    }
}
