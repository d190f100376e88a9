/*
 * Creates a school on the server by sending the token's auth header and the request body to the
 * groups API. The call runs through the shared requester with the injected options.
 */
package com.dalnelor.data.domain.groups.networkdatasource

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.groups.GroupsDataSource
import com.dalnelor.data.handleHttpData
import com.dalnelor.data.network.GroupsAPI
import com.dalnelor.data.network.bodies.CreateSchoolBody
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.School
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions

import io.reactivex.Observable

@AppScope
class GroupsNetworkDataSource(
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val groupsAPI: GroupsAPI
) : GroupsDataSource {
    override fun createSchool(token: JWTToken, body: CreateSchoolBody): Observable<School> {
        return requester.requestObservable(requestOptions) {
            // Only the auth header is sent here, unlike the courseware lookup, which also passes
            // the username.
            groupsAPI.createSchool(token.authHeader, body).handleHttpData()
        }
    }
}
