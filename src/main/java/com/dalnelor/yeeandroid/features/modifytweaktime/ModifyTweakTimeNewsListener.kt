/*
 * Reacts to login-feature news for the tweak-time dialog. When a student-info update reports data,
 * it tells the dialog to show success and navigate back.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.result.ResultState
import io.reactivex.functions.Consumer

@FragmentScope
class ModifyTweakTimeNewsListener constructor(
    private val fragment: ModifyTweakTimeDialog
) : Consumer<LoginFeature.News> {
    override fun accept(t: LoginFeature.News?) {
        t?.let {
            if (t is LoginFeature.News.StudentInfoNews) {
                // Any other result state, and any other news type, is ignored here.
                if (t.result is ResultState.Data<*>) {
                    fragment.showSuccessAndNavigateBack()
                }
            }
        }
    }
}
