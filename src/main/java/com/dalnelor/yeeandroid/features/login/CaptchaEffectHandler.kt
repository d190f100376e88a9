/*
 * Turns captcha news from the feature-package LoginFeature into user feedback and a countdown. A
 * successful send shows a toast when the ticker is subscribed and starts a ticker whose values
 * flow into the local LoginFeature as CreateCaptchaSuccess wishes. A failed send or a verification
 * error only shows a toast. The ticker subscription is registered with the fragment through
 * disposedWith.
 */
package com.dalnelor.yeeandroid.features.login

import com.blankj.utilcode.util.ToastUtils
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.utils.result.ActionState
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@FragmentScope
class CaptchaEffectHandler constructor(
    private val fragment: LoginFragment,
    val loginFeature: LoginFeature
) : Consumer<com.dalnelor.yeeandroid.feature.LoginFeature.News> {

    object CaptchaSentConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            ToastUtils.showShort("验证码发送成功")
        }
    }

    /**
     * A null value or any other news type falls through to the empty else branch.
     */
    override fun accept(news: com.dalnelor.yeeandroid.feature.LoginFeature.News?) {
        when (news) {
            is com.dalnelor.yeeandroid.feature.LoginFeature.News.CreateCaptchaNews -> {
                when (news.result) {
                    is ActionState.Done -> {
                        //60秒倒计时
                        val countDown = Observable.interval(1, TimeUnit.SECONDS)
                            .take(61)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(CaptchaSentConsumer)
                            .subscribe {
                                // interval emits 0 after one second and counts up to 60 after 61
                                // seconds, where take(61) completes it. Each tick is sent as
                                // CreateCaptchaSuccess, so secAfterCreateCaptcha climbs from 0 to
                                // 60 and then stays at 60.
                                loginFeature.accept(
                                    LoginFeature.Wish.CreateCaptchaSuccess(
                                        it.toInt()
                                    )
                                )
                            }
                        // Without this registration, nothing in this class disposes the
                        // subscription.
                        countDown.disposedWith(fragment)
                    }
                    is ActionState.Failure -> {
                        ToastUtils.showShort("验证码发送太快，请稍后再试")
                    }
                    else -> {}
                }
            }
            is com.dalnelor.yeeandroid.feature.LoginFeature.News.VerifyCaptchaNews -> {
                when (news.result) {
                    is DataState.Error -> {
                        ToastUtils.showShort("无效的验证码")
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
