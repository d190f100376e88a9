/*
 * Receives LoginFeature news for the student info screen and branches on its type. Only
 * StudentInfoNews is inspected further, by whether its result is ResultState.Data.
 */
package com.dalnelor.yeeandroid.features.studentinfo

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.result.ResultState
import io.reactivex.functions.Consumer

@FragmentScope
class StudentInfoEffectListener(fragment: StudentInfoFragment)
    : Consumer<LoginFeature.News> {
    override fun accept(news: LoginFeature.News?) {
        // News is nullable here, and a null value falls into the final else branch.
        when (news) {
            is LoginFeature.News.StudentInfoNews -> when (news.result) {
                is ResultState.Data -> {
                }
                else -> {}
            }
            else -> {
            }
        }
    }
}
