/*
 * Holds the screen-local login form state in an MVICore ReducerFeature. Each Wish is reduced by
 * LoginReducer into a new State, and Actor may turn the same wish into News. Only NextClicked
 * produces news, and it carries the current phone for NewsNavigator. Form text arrives through
 * LoginWishMapper, and countdown ticks arrive from CaptchaEffectHandler.
 */
package com.dalnelor.yeeandroid.features.login

import com.badoo.mvicore.feature.ReducerFeature
import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class LoginFeature : ReducerFeature<LoginFeature.Wish, LoginFeature.State, LoginFeature.News>(State(), LoginReducer(), newsPublisher = Actor()) {
    sealed class Wish {
        data class FormDataChanged(val phone: String, val captcha: String) : Wish()
        /**
         * Any height above zero is later read as a visible keyboard.
         */
        data class KeyboardHeightChanged(val keyboardHeight: Int) : Wish()

        object CreateCaptchaClicked : Wish()
        object CreateCaptchaFailure : Wish()
        /**
         * The countdown tick value, counted from 0 after the captcha was sent.
         */
        data class CreateCaptchaSuccess(val secAfterCreateCaptcha: Int) : Wish()

        object NextClicked : Wish()
    }

    sealed class News {
        data class ShowSelectUserDialog(val phone: String) : News()
    }

    data class State(
        val captcha: String = "",
        val phone: String = "",
        val keyboardHeight: Int = 0,

        val isCreatingCaptcha: Boolean = false,
        val secAfterCreateCaptcha: Int? = null
    )

    /**
     * The reducer is exhaustive over the sealed Wish, so every new wish needs a branch here.
     * NextClicked leaves the state unchanged because its only effect is news.
     */
    class LoginReducer : (State, Wish) -> State {
        override fun invoke(state: State, wish: Wish): State =
                when (wish) {
                    is Wish.CreateCaptchaClicked -> state.copy(isCreatingCaptcha = true)
                    is Wish.CreateCaptchaSuccess -> state.copy(isCreatingCaptcha = false, secAfterCreateCaptcha = wish.secAfterCreateCaptcha)
                    is Wish.CreateCaptchaFailure -> state.copy(isCreatingCaptcha = false, secAfterCreateCaptcha = null)
                    is Wish.FormDataChanged -> state.copy(
                            captcha = wish.captcha,
                            phone = wish.phone
                    )
                    is Wish.KeyboardHeightChanged -> state.copy(
                            keyboardHeight = wish.keyboardHeight
                    )
                    is Wish.NextClicked -> state
                }
    }

    class Actor : ReducerFeature.SimpleNewsPublisher<Wish, State, News>() {
        /**
         * Returning null publishes nothing for that wish.
         */
        override fun publishNews(wish: Wish, state: State): News? {
            return when (wish) {
                is Wish.NextClicked -> News.ShowSelectUserDialog(state.phone)
                else -> null
            }
        }
    }
}
