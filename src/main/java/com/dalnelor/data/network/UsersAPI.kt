/*
 * Declares the user-related HTTP endpoints as a Retrofit interface; Retrofit generates the
 * implementation, and each method becomes one request built from its path, query, header and body
 * annotations. Calls that only report success or failure return a Completable, while calls that
 * read data return a Single of BaseHttpResponse wrapping the payload. The Authorization header is
 * passed in on each call rather than stored, and createUser, getUsers, getRegions and getSchools
 * send none.
 */
package com.dalnelor.data.network

import com.dalnelor.data.network.bodies.CreateUserBody
import com.dalnelor.data.network.bodies.CreateUserBodyV2
import com.dalnelor.data.network.bodies.PatchUserBCSubjectBody
import com.dalnelor.data.network.bodies.UpdateUserBody
import com.dalnelor.data.network.bodies.UpdateUserPhoneBody
import com.dalnelor.data.network.models.BaseHttpResponse
import com.dalnelor.data.network.models.ChatGroup
import com.dalnelor.data.network.models.SchoolWithKeys
import com.dalnelor.data.network.models.User
import com.dalnelor.data.network.models.enum_.Subject

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UsersAPI {
    // CreateUser 创建用户
    @POST("v1/users")
    fun createUser(
            @Body body: CreateUserBody
    ): Completable

    // CreateUser 创建用户
    @POST("v2/users")
    fun createUserV2(
            @Header("Authorization") authorization: String,
            @Body body: CreateUserBodyV2 = CreateUserBodyV2()
    ): Completable

    // 获取用户所在的聊天组
    @GET("v1/chat/users/{user_id}/groups")
    fun getUserChatGroup(
            @Header("Authorization") authorization: String,
            @Path("user_id") userId: String
    ): Single<BaseHttpResponse<List<ChatGroup>>>

    // GetUsers 获取用户
    @GET("v1/users")
    fun getUsers(
            @Query("phone") phone: String?,
            @Query("class_in") classIn: String
    ): Single<BaseHttpResponse<List<User>>>

    // GetUser 获取用户
    @GET("v1/users/{username}")
    fun getUser(
            @Header("Authorization") authorization: String,
            @Path("username") username: String
    ): Single<BaseHttpResponse<User>>

    // UpdateUserPhone 更改绑定手机
    @PUT("v1/users/phone")
    fun updateUserPhone(
            @Header("Authorization") authorization: String,
            @Body body: UpdateUserPhoneBody
    ): Completable

    /**
     * Takes no parameters or header, and the response data is a map from string keys to lists of
     * strings.
     */
    @GET("v1/regions")
    fun getRegions(): Single<BaseHttpResponse<Map<String, List<String>>>>

    /**
     * All three filters default to null, and Retrofit leaves out a query parameter whose value is
     * null. For example, getSchools(city = "X") requests v1/schools?city=X, and getSchools()
     * requests v1/schools with no filters.
     */
    @GET("v1/schools")
    fun getSchools(
            @Query("province") province: String? = null,
            @Query("city") city: String? = null,
            @Query("name") name: String? = null
    ): Single<BaseHttpResponse<List<SchoolWithKeys>>>

    // UpdateUser PUT 更新用户
    @PUT("v1/users/{username}")
    fun updateUser(
            @Header("Authorization") authorization: String,
            @Path("username") username: String,
            @Body body: UpdateUserBody
    ): Completable

    /**
     * Same header and body as updateUserPhone; only the v2 path differs.
     */
    @PUT("v2/users/phone")
    fun updateUserPhoneV2(
            @Header("Authorization") authorization: String,
            @Body body: UpdateUserPhoneBody
    ): Completable

    // GET users
    @POST("v1/get_users")
    fun getUsersByIds(
        @Header("Authorization") authorization: String,
        @Body users: List<String>
    ): Single<BaseHttpResponse<List<User>>>

    /**
     * Both username and childId are placed into the path, and the result is a single User.
     */
    @GET("v1/users/{username}/children/{child_id}")
    fun getChildById(
        @Header("Authorization") authorization: String,
        @Path("username") username: String,
        @Path("child_id") childId: String
    ): Single<BaseHttpResponse<User>>

    /**
     * subject defaults to Subject.Math.value, but it comes before body, so a Kotlin caller who
     * omits it must pass body as a named argument.
     */
    @PATCH("v1/users/{username}/subjects/{subject}")
    fun patchUserSubject(
        @Header("Authorization") authorization: String,
        @Path("username") username: String,
        @Path("subject") subject: String = Subject.Math.value,
        @Body body: PatchUserBCSubjectBody
    ): Completable
}
