/*
 * Reacts to the phone feature's news on the dialog. A successful captcha send shows a toast and
 * starts a countdown refresh once a second. A failed send shows an error toast. A user update that
 * returns data tells the dialog to show success. Other results are ignored.
 */
package com.dalnelor.yeeandroid.features.modifyphone

import com.blankj.utilcode.util.ToastUtils
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.utils.result.ActionState
import com.dalnelor.yeeandroid.utils.result.ResultState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@FragmentScope
class ModifyPhoneEffectHandler(
    val fragment: ModifyPhoneDialog
) : Consumer<ModifyPhoneFeature.ModifyPhoneEffect> {
    override fun accept(effect: ModifyPhoneFeature.ModifyPhoneEffect) {
        if (effect is ModifyPhoneFeature.ModifyPhoneEffect.CaptchaResultChanged) {
            val captchaResult = effect.captchaResult
            when (captchaResult) {
                is ActionState.Done -> {
                    // Refresh the resend countdown once a second, 61 ticks in total
                    Observable.interval(1, TimeUnit.SECONDS)
                        .take(61)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { ToastUtils.showShort("验证码发送成功") }
                        .subscribe { _ ->
                            val captchaSentAt = effect.lastCreatedCaptchaSuccessAt!!
                            // Every tick passes the send time stored with the effect rather than
                            // the tick index. The first tick arrives about 1 s after subscribing
                            // and the last about 61 s after. disposedWith stops the ticks along
                            // with the fragment.
                            fragment.updateCaptchaCountdown(captchaSentAt)
                        }.disposedWith(fragment)
                }
                is ActionState.Failure -> {
                    ToastUtils.showShort("出错啦，请重试")
                }
                else -> {}
            }
        } else if (effect is ModifyPhoneFeature.ModifyPhoneEffect.UpdateUserResultChanged) {
            val updateUserResult = effect.updateUserResult
            // Only a Data result shows success; other result states need no action here.
            if (updateUserResult is ResultState.Data) {
                fragment.showUpdateSuccess()
            }
        }
    }
}
