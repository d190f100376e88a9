/*
 * Turns a token into a StudentBanned effect that pairs its student id with the BanStudent action's
 * id. Any other action type throws ClassCastException.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.JWTToken
import io.reactivex.functions.Function

class StudentIdToAction(
    private val wish: ClassroomAction
) : Function<JWTToken, ClassroomEffect> {
    override fun apply(it: JWTToken): ClassroomEffect {
        return ClassroomEffect.StudentBanned(
            it.studentId,
            (wish as ClassroomAction.BanStudent).id
        )
    }
}
