/*
 * Reacts to LoginFeature news for the dialog: only a StudentInfoNews whose result is
 * ResultState.Data triggers onUpdateSuccess. All other news and result states are ignored here and
 * left to the ViewModel path.
 */
package com.dalnelor.yeeandroid.features.modifyclass

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.result.ResultState
import io.reactivex.functions.Consumer

@FragmentScope
class ModifyClassNewsListener(private val fragment: ModifyClassDialog) : Consumer<LoginFeature.News
> {
    override fun accept(news: LoginFeature.News?) {
        when (news) {
            is LoginFeature.News.StudentInfoNews -> {
                when (news.result) {
                    is ResultState.Data<*> -> {
                        // on success
                        fragment.onUpdateSuccess()
                    }
                    else -> {
                    }
                }
            }
            else -> {}
        }
    }
}
