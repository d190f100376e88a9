/*
 * Turns UpdateClass into an UpdateStudentInfo wish whose body holds the grade, the class label and
 * a userId. The userId is read from the feature's authToken when mapping, or is an empty string
 * without a token. The second wish argument is null.
 */
package com.dalnelor.yeeandroid.features.modifyclass

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.bodies.UpdateUserBody
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class UiEventToWishMapper(private val userFeature: LoginFeature) : (UiEvent) -> LoginFeature.Wish? {
    override fun invoke(event: UiEvent): LoginFeature.Wish? {
        return when (event) {
            is UiEvent.UpdateClass ->
                LoginFeature.Wish.UpdateStudentInfo(
                    UpdateUserBody(
                        userId = userFeature.state.authToken?.userId
                            ?: "",
                        grade = event.grade,
                        clazz = event.clazz
                    ),
                    null
                )
        }
    }
}
