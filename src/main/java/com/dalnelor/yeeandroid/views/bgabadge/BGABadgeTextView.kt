/*
 * The show methods store the text and the bitmap, set the shown flag and redraw. onDraw then draws
 * the bitmap if one is set, otherwise a red pill when there is text, or else a red dot. Hiding
 * only clears the flag, and hideBadge just calls hiddenBadge.
 */
package com.dalnelor.yeeandroid.views.bgabadge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView with a badge at its top right corner: a red dot, a red pill holding a short text, or a
 * bitmap.
 */
class BGABadgeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var badgeShown = false
    private var badgeText: String? = null
    private var badgeBitmap: Bitmap? = null

    /** Shows the dot badge. */
    fun showBadge() = show(null, null)

    fun showTextBadge(text: String) = show(text, null)

    fun showDrawableBadge(bitmap: Bitmap) = show(null, bitmap)

    fun hiddenBadge() {
        badgeShown = false
        invalidate()
    }

    fun hideBadge() = hiddenBadge()

    private fun show(text: String?, bitmap: Bitmap?) {
        badgeText = text
        badgeBitmap = bitmap
        badgeShown = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!badgeShown) return
        val right = width.toFloat()
        badgeBitmap?.let {
            // Drawn at its own pixel size in the top right corner; the early return skips the dot
            // and the text.
            canvas.drawBitmap(it, right - it.width, 0f, paint)
            return
        }
        val density = resources.displayMetrics.density
        val text = badgeText
        paint.textSize = 10 * density
        // With density 2 the dot has radius 8 px. With text the radius is 16 px and the text size
        // 20 px, so a text 40 px wide gives extra = 40 + 8 - 32 = 16, which makes a pill 48 by 32
        // px.
        val radius = (if (text == null) 4 else 8) * density
        // A text wider than the circle stretches it into a pill.
        val extra = if (text == null) 0f else maxOf(0f, paint.measureText(text) + 4 * density - 2 * radius)
        paint.color = Color.RED
        canvas.drawRoundRect(right - 2 * radius - extra, 0f, right, 2 * radius, radius, radius, paint)
        if (text != null) {
            paint.color = Color.WHITE
            // x is the pill's centre; subtracting half of descent plus ascent centres the glyphs
            // vertically on y = radius.
            canvas.drawText(text, right - radius - extra / 2, radius - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }
}
