/*
 * MotionLayout whose transition progress follows the collapse of an enclosing AppBarLayout. It
 * registers as an offset listener when attached, but only if its direct parent is an AppBarLayout,
 * and it unregisters on detach.
 */
package com.dalnelor.yeeandroid.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class CollapsibleToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        val offset = -verticalOffset.toFloat()
        // Take a layout height of 300 and a minimumHeight of 100 with verticalOffset -100:
        // progress is 100 / 200 = 0.5. A null layout throws.
        progress = offset / (layout!!.height - minimumHeight)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
    }
}
