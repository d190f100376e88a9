/*
 * Keeps the phone-change form and the latest captcha and user-update results in a reducer-only MVI
 * feature. Form edits come from the view, and results come from the login feature through the
 * bindings. The reducer folds each wish into State. The news publisher turns result wishes into
 * effects for the effect handler. The captcha send time is recorded in State, so the countdown has
 * a fixed start.
 */
package com.dalnelor.yeeandroid.features.modifyphone

import com.badoo.mvicore.feature.ReducerFeature
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.utils.result.ActionState
import com.dalnelor.yeeandroid.utils.result.ResultState
import java.util.Date

@FragmentScope
class ModifyPhoneFeature : ReducerFeature<ModifyPhoneFeature.ModifyPhoneWish, ModifyPhoneFeature.State, ModifyPhoneFeature.ModifyPhoneEffect>(
    State(),
    ModifyPhoneReducer(),
    newsPublisher = ModifyPhoneActor()
) {
    /**
     * captcha and phone mirror the form as typed; lastCreatedCaptchaSuccessAt is set only by a
     * Done captcha result.
     */
    data class State(
        val captchaResult: ActionState? = null,
        val updateUserResult: ResultState<User>? = null,
        val captcha: String = "",
        val phone: String = "",
        val lastCreatedCaptchaSuccessAt: Date? = null
    )

    sealed class ModifyPhoneWish {
        data class CaptchaResultChanged(
            val captchaResult: ActionState
        ) : ModifyPhoneWish()

        data class FormDataChanged(
            val phone: String,
            val captcha: String
        ) : ModifyPhoneWish()

        data class UpdateUserResultChanged(
            val updateUserResult: ResultState<User>
        ) : ModifyPhoneWish()
    }

    class ModifyPhoneActor : ReducerFeature.SimpleNewsPublisher<ModifyPhoneWish, State, ModifyPhoneEffect>() {
        override fun publishNews(
            wish: ModifyPhoneWish,
            state: State
        ): ModifyPhoneEffect? {
            // Form edits publish nothing, and result wishes are republished as effects. The
            // captcha effect carries the state's success time so the handler can count down from
            // it.
            return when (wish) {
                is ModifyPhoneWish.FormDataChanged -> null
                is ModifyPhoneWish.CaptchaResultChanged -> ModifyPhoneEffect.CaptchaResultChanged(
                    captchaResult = wish.captchaResult,
                    lastCreatedCaptchaSuccessAt = state.lastCreatedCaptchaSuccessAt
                )
                is ModifyPhoneWish.UpdateUserResultChanged -> ModifyPhoneEffect.UpdateUserResultChanged(
                    updateUserResult = wish.updateUserResult
                )
            }
        }
    }

    class ModifyPhoneReducer : (State, ModifyPhoneWish) -> State {
        override fun invoke(
            state: State,
            wish: ModifyPhoneWish
        ): State {
            // Form edits overwrite both fields together, so each event must carry the full current
            // form.
            return when (wish) {
                is ModifyPhoneWish.FormDataChanged -> state.copy(
                    phone = wish.phone,
                    captcha = wish.captcha
                )
                is ModifyPhoneWish.CaptchaResultChanged -> {
                    val captchaResult = wish.captchaResult
                    // Each captcha result overwrites the time: Done stamps the current date and
                    // anything else clears it, so Done followed by Failure leaves null.
                    val lastCreatedCaptchaSuccessAt =
                        if (captchaResult is ActionState.Done) {
                            TimeUtils.getNowDate()
                        } else null
                    state.copy(
                        captchaResult = captchaResult,
                        lastCreatedCaptchaSuccessAt = lastCreatedCaptchaSuccessAt
                    )
                }
                is ModifyPhoneWish.UpdateUserResultChanged -> {
                    // Replaces only the stored result and keeps the captcha fields.
                    state.copy(updateUserResult = wish.updateUserResult)
                }
            }
        }
    }

    sealed class ModifyPhoneEffect {
        data class CaptchaResultChanged(
            val captchaResult: ActionState,
            val lastCreatedCaptchaSuccessAt: Date?
        ) : ModifyPhoneEffect()

        data class UpdateUserResultChanged(
            val updateUserResult: ResultState<User>
        ) : ModifyPhoneEffect()
    }
}
