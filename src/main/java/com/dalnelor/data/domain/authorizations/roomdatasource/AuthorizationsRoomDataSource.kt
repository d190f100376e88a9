/*
 * Keeps JWT tokens in the Room database through JWTTokenDAO. It converts between JWTToken and its
 * persisted form with toJWTTokenPO and toJWTToken. Creating tokens is not handled here, so both
 * create methods fail at once with DatabaseError.IdleFun.
 */
package com.dalnelor.data.domain.authorizations.roomdatasource

import com.dalnelor.data.toJWTToken
import com.dalnelor.data.toJWTTokenPO
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.authorizations.AuthorizationsDataSource
import com.dalnelor.data.network.bodies.CreateAuthorizationBody
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PhoneToken
import com.dalnelor.data.room.DatabaseError
import com.dalnelor.data.room.JWTTokenDAO

import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class AuthorizationsRoomDataSource (
    val jwtTokenDAO: JWTTokenDAO
    ): AuthorizationsDataSource {
    override fun createJWTToken(body: CreateAuthorizationBody): Observable<JWTToken> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun createJWTTokenV2(phoneToken: PhoneToken, body: CreateAuthorizationBody): Observable<JWTToken> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun getJWTToken(userId: String): Observable<JWTToken> {
        // Each row the DAO emits for this userId is mapped to a JWTToken, and the DAO query
        // decides what happens when no row matches.
        return jwtTokenDAO.queryJWTTokenByUserId(userId).toObservable().map { it.toJWTToken() }
    }

    // 返回最新创建的 token
    override fun getLastAuthorizated(): Observable<JWTToken> {
        return jwtTokenDAO.queryLastCreatedToken().toObservable().map { it.toJWTToken() }
    }

    override fun addJWTToken(token: JWTToken): Completable {
        // The token is converted to its persisted form before insertion, and the DAO's Completable
        // is returned without being subscribed here.
        return jwtTokenDAO.insertJWTTokens(token.toJWTTokenPO())
    }

    override fun deleteAllJWTToken(): Completable {
        return jwtTokenDAO.deleteAllJWTToken()
    }
}
