package com.dalnelor.common.utils

import android.animation.Animator
import android.content.Context

/**
 * Runs one animator at a time with the duration set on it.
 */
class Render(context: Context?) {
    private var animator: Animator? = null
    private var duration = 300L

    fun setAnimation(animator: Animator) {
        this.animator?.cancel()
        this.animator = animator
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun start() {
        animator?.run {
            duration = this@Render.duration
            start()
        }
    }
}
