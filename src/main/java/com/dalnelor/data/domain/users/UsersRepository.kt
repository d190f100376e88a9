/*
 * Implements UsersDataSource by passing each call on unchanged to one of two sources. The network
 * data source handles every read and remote write, and the Room data source handles only addUser.
 * Nothing here caches, merges or maps errors. Results, threading and failures therefore come
 * straight from the Observable or Completable the chosen source returns.
 */
package com.dalnelor.data.domain.users

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.users.networkdatasource.UsersNetworkDataSource
import com.dalnelor.data.domain.users.roomdatasource.UsersRoomDataSource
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

@AppScope
class UsersRepository(
    private val usersNetworkDataSource: UsersNetworkDataSource,
    val usersRealmDataSource: UsersRoomDataSource
) : UsersDataSource {
    /**
     * These parameter names differ from the interface's (token, ByClass). Kotlin resolves named
     * arguments against the static type, so a call made through UsersDataSource must use the
     * interface's names. The values are passed on by position.
     */
    override fun getUsers(
        phone: String,

        classIn: String
    ): Observable<List<User>> {
        return usersNetworkDataSource.getUsers(phone, classIn)
    }

    override fun getUserChatGroup(
        token: JWTToken,
        userId: String
    ): Observable<List<ChatGroup>> {
        return usersNetworkDataSource.getUserChatGroup(token, userId)
    }

    /**
     * No defaults appear here because Kotlin overrides take them from UsersDataSource. When a
     * filter is omitted, null still reaches the network source.
     */
    override fun getSchools(
        token: String?,
        byRegionFirst: String?,
        bySchoolName: String?
    ): Observable<List<SchoolWithKeys>> {
        return usersNetworkDataSource.getSchools(token, byRegionFirst, bySchoolName)
    }

    override fun getRegions(): Observable<Map<String, List<String>>> {
        return usersNetworkDataSource.getRegions()
    }

    override fun updateUser(
        token: JWTToken,
        updateUserBody: UpdateUserBody
    ): Completable {
        return usersNetworkDataSource.updateUser(token, updateUserBody)
    }

    override fun getUser(token: JWTToken): Observable<User> {
        return usersNetworkDataSource.getUser(token)

    }

    override fun getChildById(token: JWTToken, childId: String): Observable<User> {
        return usersNetworkDataSource.getChildById(token, childId)

    }

    override fun getUsersByIds(token: JWTToken,ids: List<String>): Observable<List<User>> {
        return usersNetworkDataSource.getUsersByIds(token,ids)
    }

    /**
     * This is the one write that goes to the local database rather than the network.
     */
    override fun addUser(user: User): Completable {
        return usersRealmDataSource.addUser(user)
    }

    override fun updateUserPhone(
        token: JWTToken,
        updateUserPhoneBody: UpdateUserPhoneBody
    ): Completable {
        return usersNetworkDataSource.updateUserPhone(token,updateUserPhoneBody)
    }

    override fun patchUserSubject(
        token: JWTToken,
        patchUserBCSubjectBody: PatchUserBCSubjectBody
    ): Completable {
        return usersNetworkDataSource.patchUserSubject(token, patchUserBCSubjectBody)
    }

    override fun createUser(phone: String): Completable {
        return usersNetworkDataSource.createUser(phone)
    }

    override fun createUserV2(phoneToken: PhoneToken): Completable {
        return usersNetworkDataSource.createUserV2(phoneToken)
    }

    override fun updateUserPhoneV2(phoneToken: PhoneToken, updateUserPhoneBody: UpdateUserPhoneBody): Completable {
        return usersNetworkDataSource.updateUserPhoneV2(phoneToken,updateUserPhoneBody)
    }
}
