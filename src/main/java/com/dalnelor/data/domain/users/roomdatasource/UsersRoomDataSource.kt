/*
 * Serves users from the local Room store: it looks users up by username or id and inserts them.
 * Each lookup turns the DAO's result into an Observable and maps each row to a User with toUser.
 * Every other UsersDataSource operation returns an error of DatabaseError.IdleFun, so callers must
 * handle that error or send those calls to another source.
 */
package com.dalnelor.data.domain.users.roomdatasource

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.users.UsersDataSource
import com.dalnelor.data.network.bodies.PatchUserBCSubjectBody
import com.dalnelor.data.network.bodies.UpdateUserBody
import com.dalnelor.data.network.bodies.UpdateUserPhoneBody
import com.dalnelor.data.network.models.ChatGroup
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PhoneToken
import com.dalnelor.data.network.models.SchoolWithKeys
import com.dalnelor.data.network.models.User
import com.dalnelor.data.room.DatabaseError
import com.dalnelor.data.room.UserDAO
import com.dalnelor.data.toUser
import com.dalnelor.data.toUserPO
import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class UsersRoomDataSource(val userDao: UserDAO) : UsersDataSource {
    /**
     * Only the token's username is used for the query; the token is not otherwise checked, and a
     * missing row means no User is emitted from this mapping.
     */
    override fun getUser(token: JWTToken): Observable<User> = userDao
        .queryUserByUsername(username = token.username)
        .toObservable()
        .flatMap { obj ->
            Observable.just(obj.toUser())
        }

    /**
     * Phone or class search is not served locally; subscribers get DatabaseError.IdleFun.
     */
    override fun getUsers(
        phone: String, classIn: String
    ): Observable<List<User>> = Observable.error(DatabaseError.IdleFun)

    override fun getUsersByIds(token: JWTToken, ids: List<String>): Observable<List<User>> =
        Observable.error(DatabaseError.IdleFun)

    /**
     * The token is ignored here: the child is found by childId alone in the local table, so any
     * locally stored user can be returned by id.
     */
    override fun getChildById(token: JWTToken, childId: String): Observable<User> = userDao
        .queryUserById(id = childId)
        .toObservable()
        .flatMap { obj ->
            Observable.just(obj.toUser())
        }

    /**
     * The User is converted to its persistence form with toUserPO, and the DAO's Completable is
     * returned directly, so nothing is written until a caller subscribes.
     */
    override fun addUser(user: User): Completable = userDao.insertUsers(user.toUserPO())

    /**
     * This and all the methods below only build error streams: the IdleFun error reaches
     * subscribers on subscription and is not thrown when the method is called.
     */
    override fun createUserV2(
        phoneToken: PhoneToken
    ): Completable = Completable.error(DatabaseError.IdleFun)


    override fun createUser(phone: String): Completable = Completable.error(DatabaseError.IdleFun)


    override fun updateUserPhoneV2(
        phoneToken: PhoneToken, updateUserPhoneBody: UpdateUserPhoneBody
    ): Completable = Completable.error(DatabaseError.IdleFun)

    override fun updateUserPhone(
        token: JWTToken, updateUserPhoneBody: UpdateUserPhoneBody
    ): Completable = Completable.error(DatabaseError.IdleFun)


    override fun updateUser(token: JWTToken, updateUserBody: UpdateUserBody): Completable =
        Completable.error(DatabaseError.IdleFun)

    override fun patchUserSubject(
        token: JWTToken, patchUserBCSubjectBody: PatchUserBCSubjectBody
    ): Completable = Completable.error(DatabaseError.IdleFun)

    override fun getSchools(
        region: String?, city: String?, district: String?
    ): Observable<List<SchoolWithKeys>> =
        Observable.error(DatabaseError.IdleFun)

    override fun getRegions(): Observable<Map<String, List<String>>> =
        Observable.error(DatabaseError.IdleFun)

    override fun getUserChatGroup(
        token: JWTToken, userId: String
    ): Observable<List<ChatGroup>> =
        Observable.error(DatabaseError.IdleFun)
}
