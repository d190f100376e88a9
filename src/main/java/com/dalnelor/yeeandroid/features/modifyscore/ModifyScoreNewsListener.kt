/*
 * Turns a successful student-info news from LoginFeature into a call to the dialog's
 * onModifySuccess.
 */
package com.dalnelor.yeeandroid.features.modifyscore

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.result.ResultState
import io.reactivex.functions.Consumer
import javax.inject.Inject

@FragmentScope
class ModifyScoreNewsListener @Inject constructor(private val fragment: ModifyScoreDialog) :
    Consumer<LoginFeature.News> {
    /**
     * Any other news, a null, or a result that is not Data is ignored; failure display lives in
     * the dialog's watcher instead.
     */
    override fun accept(news: LoginFeature.News?) {
        if (news is LoginFeature.News.StudentInfoNews
            && news.result is ResultState.Data
        ) {
            fragment.onModifySuccess()
        }
    }
}
