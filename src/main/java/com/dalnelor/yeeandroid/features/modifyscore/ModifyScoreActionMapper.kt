/*
 * Turns each score-modify screen event into a student-info update wish and sends the two slider
 * scores as a body of floats, with subjectivity as the current score and expectation as the
 * target.
 */
package com.dalnelor.yeeandroid.features.modifyscore

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.bodies.PatchUserBCSubjectBody
import com.dalnelor.yeeandroid.feature.LoginFeature
import javax.inject.Inject

@FragmentScope
class ModifyScoreActionMapper @Inject constructor(
    userFeature: LoginFeature
): Function1<ModifyScoreEvent, LoginFeature.Wish> {
    override operator fun invoke(event: ModifyScoreEvent): LoginFeature.Wish {
        return when(event){
            is ModifyScoreEvent.ScoreModify -> {
                // Ints become floats with the same value, so subjectivity 85 becomes current 85.0;
                // the first argument is always passed as null.
                LoginFeature.Wish.UpdateStudentInfo(null, PatchUserBCSubjectBody(current = event.subjectivity.toFloat(),expectation = event.expectation.toFloat()))
            }
        }
    }
}
