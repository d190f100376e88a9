/*
 * Handles the lesson-pack feature's one-off news for the fragment it is scoped with. Only order
 * state changes matter: an error shows a long toast, and a value carries the row position and the
 * OrderPay that onPaymentSuccess turns into a payment request. Any other state or news is ignored.
 */
package com.dalnelor.yeeandroid.features.lessonpacks

import com.blankj.utilcode.util.ToastUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.functions.Consumer
import javax.inject.Inject

@FragmentScope
class LessonPackNewsListener @Inject constructor(
    private val fragment: LessonPackFragment
) : Consumer<LessonPackFeature.News> {

    override fun accept(news: LessonPackFeature.News?) {
        when (news) {
            is LessonPackFeature.News.OrderLessonPackStateChange -> {
                when (val res = news.result) {
                    is DataState.Error -> {
                        ToastUtils.showLong("订单支付失败")
                    }
                    is DataState.Value -> {
                        fragment.onPaymentSuccess(res.value.first, res.value.second)
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }
}
