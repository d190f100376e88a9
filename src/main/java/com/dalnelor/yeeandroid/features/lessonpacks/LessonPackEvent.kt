/*
 * Events the lesson-pack fragment emits; LessonPackUiEventMapper turns each one into a feature
 * wish.
 */
package com.dalnelor.yeeandroid.features.lessonpacks

import java.math.BigDecimal

sealed class LessonPackEvent {
    object Start : LessonPackEvent()
    object Resume : LessonPackEvent()
    /**
     * position is the adapter row of the clicked pack, carried along so the payment result can
     * find that row again.
     */
    data class PayLessonPack(val position: Int, val packId: Long, val price: BigDecimal) : LessonPackEvent()
}
