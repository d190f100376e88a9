/*
 * Turns a school selection into a login-feature wish that updates the student's school. The user
 * id is read from the LoginFeature's current state when the event arrives. Events other than
 * SelectSchool map to null.
 */
package com.dalnelor.yeeandroid.features.selectschool

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.bodies.UpdateUserBody
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class SchoolUpdateMapper(private val userFeature: LoginFeature) : (SelectSchoolUiEvent) -> LoginFeature.Wish? {
    override fun invoke(event: SelectSchoolUiEvent): LoginFeature.Wish? {
        return when(event) {
            is SelectSchoolUiEvent.SelectSchool -> {
                // A missing token or user id does not drop the event: the update is still built,
                // with an empty id.
                val id = userFeature.state.authToken?.userId ?: ""
                LoginFeature.Wish.UpdateStudentInfo(
                        UpdateUserBody(userId = id, school = UpdateUserBody.SchoolInfo(
                            name = event.school, province = event.province, city = event.city
                        )),
                        null
                )
            }
            else -> return null
        }
    }
}
