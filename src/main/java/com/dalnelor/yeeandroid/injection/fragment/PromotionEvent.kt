/*
 * Two lifecycle events, Resumed and Paused, that the promotion screen emits.
 */
package com.dalnelor.yeeandroid.injection.fragment

sealed class PromotionEvent {
    object Resumed : PromotionEvent()
    object Paused : PromotionEvent()
}
