/*
 * Reacts to select-user news from the dialog. A load error closes the dialog with a long toast,
 * and a missing user asks the login feature to register. A chosen user's username is passed back
 * to the previous screen under the key username before the dialog closes.
 */
package com.dalnelor.yeeandroid.features.selectuser

import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.features.selectuser.SelectUserFeature.News
import com.dalnelor.yeeandroid.utils.setNavigationResult
import io.reactivex.functions.Consumer

@FragmentScope
class SelectUserInteractor(
    private val fragment: SelectUserDialog,
    private val userFeature: LoginFeature
) : Consumer<News> {

    override fun accept(news: News?) {
        when (news) {
            is News.LoadUsersError -> {
                fragment.findNavController().navigateUp()
                ToastUtils.showLong("用户加载失败")
            }
            is News.UserNotFound -> {
                // The outcome of the registration comes back as LoginFeature news, which
                // UiNewsConsumer handles.
                userFeature.accept(LoginFeature.Wish.Register)
            }
            is News.SelectedUser -> {
                // 回调给之前的界面，并且返回
                // 需要将导航结果传递回之前的界面
                fragment.setNavigationResult(news.parent.username, "username")
                fragment.findNavController().navigateUp()
            }
            else -> {}
        }
    }

}
