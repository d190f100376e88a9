/*
 * Turns a StudentInfoAction into a LoginFeature wish: UpdateNickname becomes an UpdateStudentInfo
 * wish carrying the new nickname and the current user id, and every other action maps to null.
 */
package com.dalnelor.yeeandroid.features.studentinfo

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.bodies.UpdateUserBody
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class StudentInfoUpdateMapper(
    private val userFeature: LoginFeature
) : (StudentInfoAction) -> LoginFeature.Wish? {
    override fun invoke(event: StudentInfoAction): LoginFeature.Wish? =
        when (event) {
            is StudentInfoAction.UpdateNickname -> {
                // State is read at call time; without an auth token the body gets an empty user
                // id.
                val state = userFeature.state
                LoginFeature.Wish.UpdateStudentInfo(
                    UpdateUserBody(
                        userId = state.authToken?.userId ?: "",
                        nickname = event.name
                    ),
                    null
                )
            }
            else -> null
        }
}
