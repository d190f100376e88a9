/*
 * Passes each school-creation request straight to the network data source, keeping no cache or
 * state of its own.
 */
package com.dalnelor.data.domain.groups

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.groups.networkdatasource.GroupsNetworkDataSource
import com.dalnelor.data.network.bodies.CreateSchoolBody
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.School

import io.reactivex.Observable

@AppScope
class GroupsRepository(
    val groupsNetworkDataSource: GroupsNetworkDataSource
) : GroupsDataSource {
    override fun createSchool(token: JWTToken, body: CreateSchoolBody): Observable<School> {
        return groupsNetworkDataSource.createSchool(token, body)
    }
}
