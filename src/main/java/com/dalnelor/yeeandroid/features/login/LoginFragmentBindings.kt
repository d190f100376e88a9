/*
 * Connects LoginFeature, the user feature and KeyboardHeightFeature to LoginFragment through the
 * MVICore binder. Feature states reach the fragment through the two state mappers, and fragment
 * events go to both features through the two wish mappers. Each feature's news goes to its own
 * listener. Keyboard news and user-feature outcomes are also converted into LoginFeature wishes,
 * and any transformer returning null drops that item.
 */
package com.dalnelor.yeeandroid.features.login

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature
import com.dalnelor.yeeandroid.feature.LoginFeature as UserFeature
import com.dalnelor.yeeandroid.utils.result.ActionState
import com.dalnelor.yeeandroid.utils.result.DataState

/**
 * Binds the login, user and keyboard features to [LoginFragment]:
 * view models, UI events and news.
 */
@FragmentScope
class LoginFragmentBindings constructor(
    view: LoginFragment,
    private val loginFeature: LoginFeature,
    private val userFeature: UserFeature,
    private val keyboardFeature: KeyboardHeightFeature,
    private val newsListener: NewsNavigator,
    private val newsListener2: CaptchaEffectHandler,
    private val vmtf1: LoginStateMapper,
    private val vmtf2: UserStateMapper,
    private val uitf1: LoginWishMapper,
    private val uitf2: UserWishMapper
) : AndroidBindings<LoginFragment>(view) {

    /**
     * Both view-model connections end in the same accept, so the screen redraws from the latest
     * LoginViewModel produced by either mapper.
     */
    override fun setup(view: LoginFragment) {


        binder.bind(loginFeature to view using vmtf1 named "LoginFragment.ViewModels")

        binder.bind(userFeature to view using vmtf2 named "LoginFragment.ViewModels2")

        // Every UI event goes to both features, and each wish mapper decides which events become
        // wishes for its own feature.
        binder.bind(view to loginFeature using uitf1 named "LoginFragment.UIEvents")

        binder.bind(view to userFeature using uitf2 named "LoginFragment.UIEvents2")

        binder.bind(loginFeature.news to newsListener named "LoginFragment.News")

        binder.bind(userFeature.news to newsListener2 named "LoginFragment.News2")
        // Only KeyboardHeightChangedEffect passes, and its height becomes a KeyboardHeightChanged
        // wish. Any other keyboard news is dropped.
        binder.bind(
            keyboardFeature.news to loginFeature using { news ->
                when (news) {
                    is KeyboardHeightFeature.KeyboardEffect.KeyboardHeightChangedEffect -> {
                        LoginFeature.Wish.KeyboardHeightChanged(news.height)
                    }
                    else -> {
                        null
                    }
                }
            }
        )

        // Chains user-feature results into the login flow. A captcha creation Failure maps to
        // CreateCaptchaFailure, Idle maps to CreateCaptchaClicked, and a verify result holding a
        // Value maps to NextClicked. All other news or result states are dropped.
        binder.bind(
            userFeature.news to loginFeature using { news ->
                when (news) {
                    is UserFeature.News.CreateCaptchaNews -> {
                        when (news.result) {
                            is ActionState.Failure -> {
                                LoginFeature.Wish.CreateCaptchaFailure
                            }
                            is ActionState.Idle -> {
                                LoginFeature.Wish.CreateCaptchaClicked
                            }
                            else -> null
                        }
                    }
                    is UserFeature.News.VerifyCaptchaNews -> {
                        when (news.result) {
                            is DataState.Value -> {
                                LoginFeature.Wish.NextClicked
                            }
                            else -> null
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
        )

        // Ties disposal of loginFeature to the fragment through the shared disposedWith helper.
        loginFeature.disposedWith(view)
    }


}
