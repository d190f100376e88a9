/*
 * Reacts to news from the local LoginFeature by navigating. ShowSelectUserDialog opens the
 * user-selection dialog through the fragment's NavController, using navigateSafe.
 */
package com.dalnelor.yeeandroid.features.login

import androidx.navigation.fragment.findNavController
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.utils.navigateSafe
import io.reactivex.functions.Consumer

@FragmentScope
class NewsNavigator(
        private val fragment: LoginFragment,
        userFeature: com.dalnelor.yeeandroid.feature.LoginFeature
) : Consumer<LoginFeature.News> {
    override fun accept(news: LoginFeature.News?) {
        when (news) {
            is LoginFeature.News.ShowSelectUserDialog -> {
                val navController = fragment.findNavController()
                // The generated directions pass news.phone as the dialog's argument.
                val action =
                        LoginFragmentDirections.actionToSelectUserDialog(news.phone)
                navController.navigateSafe(action)
            }
            else -> {}
        }
    }
}
