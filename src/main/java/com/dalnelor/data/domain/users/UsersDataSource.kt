/*
 * Declares the contract for user-related data: reading users, children, chat groups, schools and
 * regions, and creating or updating users, their phone or their subject. Reads return RxJava
 * Observables and writes return Completables, so the work starts when a caller subscribes, and
 * results or errors arrive through the stream. Authorization differs by call: getUsers and
 * getSchools take a raw String token, most calls take a JWTToken, and the V2 create and
 * phone-update calls take a PhoneToken.
 */
package com.dalnelor.data.domain.users

import com.dalnelor.data.network.bodies.PatchUserBCSubjectBody
import com.dalnelor.data.network.bodies.UpdateUserBody
import com.dalnelor.data.network.bodies.UpdateUserPhoneBody
import com.dalnelor.data.network.models.ChatGroup
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PhoneToken
import com.dalnelor.data.network.models.SchoolWithKeys
import com.dalnelor.data.network.models.User
import io.reactivex.Completable
import io.reactivex.Observable

interface UsersDataSource {

    fun getUsers(
        token: String,

        ByClass: String
    ): Observable<List<User>>

    fun getUserChatGroup(
        token: JWTToken,
        fromUid: String
    ): Observable<List<ChatGroup>>

    /**
     * All three filters default to null, and overrides inherit these defaults, so getSchools()
     * with no arguments works on every implementation.
     */
    fun getSchools(
        token: String? = null,
        byRegionFirst: String? = null,
        bySchoolName: String? = null
    ): Observable<List<SchoolWithKeys>>

    fun getRegions(): Observable<Map<String, List<String>>>

    fun updateUser(
        token: JWTToken,
        updateUserBody: UpdateUserBody
    ): Completable

    fun getUser(token: JWTToken): Observable<User>

    fun getChildById(token: JWTToken, id: String): Observable<User>

    fun getUsersByIds(token: JWTToken, idList: List<String>): Observable<List<User>>

    fun addUser(user: User): Completable

    fun updateUserPhone(
        token: JWTToken,
        updateUserPhoneBody: UpdateUserPhoneBody
    ): Completable

    fun patchUserSubject(
        token: JWTToken,
        patchUserBCSubjectBody: PatchUserBCSubjectBody
    ): Completable

    /**
     * Create user
     */
    fun createUser(phone: String): Completable

    fun createUserV2(phoneToken: PhoneToken): Completable

    fun updateUserPhoneV2(
        phoneToken: PhoneToken,
        updateUserPhoneBody: UpdateUserPhoneBody
    ): Completable
}
