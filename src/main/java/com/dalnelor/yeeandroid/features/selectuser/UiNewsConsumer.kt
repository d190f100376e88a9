/*
 * Listens for the login feature's registration news while the dialog is open. A failure closes the
 * dialog with a long toast, and a success reloads users for the phone in the dialog arguments.
 */
package com.dalnelor.yeeandroid.features.selectuser

import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.result.ActionState
import io.reactivex.functions.Consumer

@FragmentScope
class UiNewsConsumer(
    private val fragment: SelectUserDialog,
    private val selectUserFeature: SelectUserFeature
) : Consumer<LoginFeature.News> {
    override fun accept(news: LoginFeature.News?) {
        when (news) {
            is LoginFeature.News.RegisteNews -> when (news.result) {
                is ActionState.Failure -> {
                    fragment.findNavController().navigateUp()
                    ToastUtils.showLong("用户加载失败")
                }

                is ActionState.Done -> {
                    // The earlier empty result already cleared isLoading, so the actor does not
                    // drop this reload, and its result can now select the new user automatically.
                    selectUserFeature.accept(SelectUserFeature.Wish.LoadUsers(fragment.args.phone))
                }
                else -> {}
            }

            else -> {}
        }
    }

}
