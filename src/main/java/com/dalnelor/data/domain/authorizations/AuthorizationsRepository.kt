/*
 * Serves JWT tokens from the network source, the Room source and an in-memory copy in mToken.
 * Creating a token goes to the network, and each token returned is cached and stored in Room
 * before it is passed downstream. getLastAuthorizated reads the cache first and falls back to
 * Room.
 */
package com.dalnelor.data.domain.authorizations

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.authorizations.networkdatasource.AuthorizationsNetworkDataSource
import com.dalnelor.data.domain.authorizations.roomdatasource.AuthorizationsRoomDataSource
import com.dalnelor.data.network.bodies.CreateAuthorizationBody
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PhoneToken

import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class AuthorizationsRepository (
    val authNetworkDataSource: AuthorizationsNetworkDataSource,
    val authRealmDataSource: AuthorizationsRoomDataSource
): AuthorizationsDataSource {
    /**
     * Last token seen. It stays null until a token is created or loaded from Room, and
     * deleteAllJWTToken resets it.
     */
    var mToken: JWTToken? = null
    override fun createJWTToken(body: CreateAuthorizationBody): Observable<JWTToken> {
        return authNetworkDataSource.createJWTToken(body).doOnNext {
            mToken = it
            // blockingAwait holds the emission until the Room insert finishes, so a failed insert
            // arrives as an error on the returned Observable.
            authRealmDataSource.addJWTToken(it).blockingAwait()
        }
    }

    override fun createJWTTokenV2(phoneToken: PhoneToken, body: CreateAuthorizationBody): Observable<JWTToken> {
        return authNetworkDataSource.createJWTTokenV2(phoneToken, body).doOnNext {
            mToken = it
            authRealmDataSource.addJWTToken(it).blockingAwait()
        }
    }

    override fun deleteAllJWTToken(): Completable {
        // The cache is cleared as soon as this is called, before the returned Completable is
        // subscribed.
        mToken = null
        return authRealmDataSource.deleteAllJWTToken()
    }

    override fun getJWTToken(userId: String): Observable<JWTToken> {
        return authRealmDataSource.getJWTToken(userId)
    }

    override fun addJWTToken(token: JWTToken): Completable {
        // Writes only to Room and leaves mToken unchanged.
        return authRealmDataSource.addJWTToken(token)
    }

    override fun getLastAuthorizated(): Observable<JWTToken> {
        return mToken?.let { Observable.just(it) } ?: authRealmDataSource.getLastAuthorizated().doOnNext {
            mToken = it
        }
    }
}
