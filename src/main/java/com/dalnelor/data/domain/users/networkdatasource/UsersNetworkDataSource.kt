/*
 * Implements UsersDataSource over the remote UsersAPI: each method builds an API call inside a
 * lambda and hands it, with the shared RequestOptions, to the YeeRxRequester. Calls that yield no
 * data go through requestCompletable, and data calls go through requestObservable. Most data calls
 * unwrap the BaseHttpResponse with handleHttpData. The calls returning User objects unwrap it
 * inline so they can stamp each User's createdAt with the current time. Token-based calls pass the
 * token's authHeader, and several also pass its username.
 */
package com.dalnelor.data.domain.users.networkdatasource

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.users.UsersDataSource
import com.dalnelor.data.handleHttpData
import com.dalnelor.data.network.NetworkError
import com.dalnelor.data.network.UsersAPI
import com.dalnelor.data.network.bodies.CreateUserBody
import com.dalnelor.data.network.bodies.PatchUserBCSubjectBody
import com.dalnelor.data.network.bodies.UpdateUserBody
import com.dalnelor.data.network.bodies.UpdateUserPhoneBody
import com.dalnelor.data.network.models.BaseHttpResponse
import com.dalnelor.data.network.models.ChatGroup
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PhoneToken
import com.dalnelor.data.network.models.SchoolWithKeys
import com.dalnelor.data.network.models.User
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date

/**
 * All three constructor dependencies are shared by every method, so every request made here uses
 * the same requestOptions instance.
 */
@AppScope
class UsersNetworkDataSource(
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val usersAPI: UsersAPI
) : UsersDataSource {
    /**
     * Returns a Completable that fails with NetworkError.IdleFun when subscribed; no request is
     * made.
     */
    override fun addUser(user: User): Completable =
        Completable.error(NetworkError.IdleFun)

    override fun createUser(phone: String): Completable =
        requester.requestCompletable(requestOptions) {
            // The first creation call sends the phone number in a CreateUserBody.
            usersAPI.createUser(body = CreateUserBody(phone))
        }

    override fun createUserV2(phoneToken: PhoneToken): Completable =
        requester.requestCompletable(requestOptions) {
            // The V2 call sends no body, only the PhoneToken's auth header.
            usersAPI.createUserV2(phoneToken.authHeader)
        }

    override fun getChildById(token: JWTToken, childId: String): Observable<User> =
        requester.requestObservable(requestOptions) {
            // Unwrapped inline rather than with handleHttpData. A status from 200 to 299 emits the
            // user, so 204 succeeds, while 300 or 404 becomes a RemoteServerError carrying the
            // status, error code and message.
            usersAPI.getChildById(token.authHeader, token.username, childId)
                .flatMapObservable<User> { resp: BaseHttpResponse<User> ->
                    if (resp.httpStatus >= 200 && resp.httpStatus < 300) {
                        val user: User = resp.data!!
                        // createdAt is overwritten with the local time of this fetch, not taken
                        // from the server response.
                        user.createdAt = Date()
                        Observable.just(user)
                    } else {
                        Observable.error(
                            NetworkError.RemoteServerError(
                                resp.httpStatus,
                                resp.errorCode,
                                resp.errorMsg
                            )
                        )
                    }
                }
        }

    override fun getRegions(): Observable<Map<String, List<String>>> =
        requester.requestObservable(requestOptions) {
            usersAPI.getRegions().handleHttpData()
        }

    override fun getSchools(
        province: String?,
        city: String?,
        name: String?
    ): Observable<List<SchoolWithKeys>> =
        requester.requestObservable(requestOptions) {
            // Each of the three filters may be null and is passed to the API as given.
            usersAPI.getSchools(province, city, name).handleHttpData()
        }


    override fun getUser(token: JWTToken): Observable<User> =
        requester.requestObservable(requestOptions) {
            // Applies the same status handling as getChildById, but fetches the token's own user,
            // addressed by its username.
            usersAPI.getUser(token.authHeader, token.username)
                .flatMapObservable<User> { resp: BaseHttpResponse<User> ->
                    if (resp.httpStatus >= 200 && resp.httpStatus < 300) {
                        val user: User = resp.data!!
                        user.createdAt = Date()
                        Observable.just(user)
                    } else {
                        Observable.error(
                            NetworkError.RemoteServerError(
                                resp.httpStatus,
                                resp.errorCode,
                                resp.errorMsg
                            )
                        )
                    }
                }
        }

    override fun getUserChatGroup(
        token: JWTToken,
        userId: String
    ): Observable<List<ChatGroup>> =
        requester.requestObservable(requestOptions) {
            // Chat groups are looked up by the given userId, not by the token's username, so the
            // caller picks whose groups are fetched.
            usersAPI.getUserChatGroup(token.authHeader, userId).handleHttpData()
        }

    override fun getUsers(
        phone: String,
        classIn: String
    ): Observable<List<User>> =
        requester.requestObservable(requestOptions) {
            // No token is sent; users are matched by phone and classIn.
            usersAPI.getUsers(phone = phone, classIn = classIn)
                .flatMapObservable<List<User>> { resp: BaseHttpResponse<List<User>> ->
                    if (resp.httpStatus >= 200 && resp.httpStatus < 300) {
                        // The map mutates each User in place and returns the same objects in a new
                        // list, so each user gets the time at which it was processed.
                        val users: List<User> = resp.data!!.map {
                            it.createdAt = Date()
                            it
                        }
                        Observable.just(users)
                    } else {
                        Observable.error(
                            NetworkError.RemoteServerError(
                                resp.httpStatus,
                                resp.errorCode,
                                resp.errorMsg
                            )
                        )
                    }
                }
        }

    override fun getUsersByIds(token: JWTToken, ids: List<String>): Observable<List<User>> =
        requester.requestObservable(requestOptions) {
            // This path does not set createdAt itself, unlike the other user lookups in this
            // class.
            usersAPI.getUsersByIds(authorization = token.authHeader, users = ids)
                .handleHttpData()
        }

    override fun patchUserSubject(
        token: JWTToken,
        patchUserBCSubjectBody: PatchUserBCSubjectBody
    ): Completable =
        requester.requestCompletable(requestOptions) {
            // The patch targets the token's own user through its username.
            usersAPI.patchUserSubject(
                token.authHeader,
                token.username,
                body = patchUserBCSubjectBody
            )
        }

    override fun updateUser(
        token: JWTToken,
        updateUserBody: UpdateUserBody
    ): Completable =
        requester.requestCompletable(requestOptions) {
            // The whole UpdateUserBody is sent as given, against the token's username.
            usersAPI.updateUser(token.authHeader, token.username, updateUserBody)
        }

    override fun updateUserPhone(
        token: JWTToken,
        updateUserPhoneBody: UpdateUserPhoneBody
    ): Completable =
        requester.requestCompletable(requestOptions) {
            // The user is addressed only through the auth header; no username is passed.
            usersAPI.updateUserPhone(token.authHeader, updateUserPhoneBody)
        }

    override fun updateUserPhoneV2(
        phoneToken: PhoneToken,
        updateUserPhoneBody: UpdateUserPhoneBody
    ): Completable =
        requester.requestCompletable(requestOptions) {
            // The V2 call authorises with a PhoneToken instead of a JWTToken and sends the same
            // body type.
            usersAPI.updateUserPhoneV2(phoneToken.authHeader, updateUserPhoneBody)
        }

}
