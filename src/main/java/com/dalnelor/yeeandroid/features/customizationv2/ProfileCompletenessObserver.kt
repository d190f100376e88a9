/*
 * Watches LoginFeature news. When a student info result carries data, it checks that the profile
 * is filled in and sends the fragment to the profile editor if it is not. Other news and non-Data
 * results are ignored.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.result.ResultState
import io.reactivex.functions.Consumer

@FragmentScope
class ProfileCompletenessObserver(private val fragment: CustomizationV2Fragment) :
    Consumer<LoginFeature.News> {
    override fun accept(news: LoginFeature.News?) {
        if (news is LoginFeature.News.StudentInfoNews) {
            // The profile counts as incomplete if nickname is null or empty, or if any of school,
            // grade, clazz, currentScoreBySubject or expectationScoreBySubject is null.
            when (val student = news.result) {
                is ResultState.Data -> {
                    // An incomplete profile sends the user to the profile editor
                    if (student.value.nickname.isNullOrEmpty().or(student.value.school == null)
                            .or(student.value.grade == null).or(student.value.clazz == null)
                            .or(student.value.currentScoreBySubject == null)
                            .or(student.value.expectationScoreBySubject == null)
                    ) {
                        // The action is passed with no arguments, and the navigation options below
                        // control how the back stack is updated.
                        fragment.findNavController().navigateSafe(
                            R.id.action_customizationFragmentv2_to_profileEditorFragment,
                            null,
                            navOptions = navOptions {
                                // An editor entry already on the back stack is popped together
                                // with itself. With launchSingleTop, repeated StudentInfoNews do
                                // not stack several profile editors.
                                popUpTo(R.id.profileEditorFragment) {
                                    inclusive = true
                                }
                                launchSingleTop = true
                            }
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
