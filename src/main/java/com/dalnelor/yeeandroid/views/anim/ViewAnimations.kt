package com.dalnelor.yeeandroid.views.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/** Animators for the camera screen; the caller sets their duration and starts them. */
object ViewAnimations {
    /** A shutter flash: the view dims and comes back. */
    fun captureAnimation(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.2f, 1f)

    /** The new sheet thumbnail grows in from nothing. */
    fun sheetAnimation(view: View): Animator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
        PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
    )
}
