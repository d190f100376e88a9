/*
 * Scales the top corner radius of a gradient drawable with the app bar's collapse offset: the
 * fragment's full radius while the bar is expanded, falling linearly to zero once it has scrolled
 * through the collapsible range.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import android.graphics.drawable.GradientDrawable
import com.google.android.material.appbar.AppBarLayout
import com.dalnelor.yeeandroid.binding.HistoryListBinding

internal class CollapseCornerListener(
    private val binding: HistoryListBinding,
    private val drawable: GradientDrawable,
    private val fragment: CustomizationV2Fragment,
    private val offset: Int,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val range = (binding.layoutAppbar.height - offset - binding.toolbar.height).toFloat()
        // The offset is 0 when expanded and negative while collapsing, so with range 300 and full
        // radius 45 an offset of -150 gives 45 × 150 / 300 = 22.5.
        val radius = fragment.cornerRadius * (verticalOffset + range) / range
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    }
}
