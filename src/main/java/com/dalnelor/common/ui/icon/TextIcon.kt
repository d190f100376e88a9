/*
 * Draws a short text centred on a filled oval or rectangle, sized and styled by a Builder whose
 * settings are copied into the drawable when it is built. The fill colour goes to the
 * ShapeDrawable's own paint, and draw then adds the border stroke and the text on top with two
 * separate paints.
 */
package com.dalnelor.common.ui.icon

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape

/**
 * A drawable showing a short text on a filled rectangle or circle, with an optional border in a
 * darker shade of the fill colour.
 */
class TextIcon private constructor(builder: Builder, private val text: String, color: Int) :
    ShapeDrawable(if (builder.round) OvalShape() else RectShape()) {
    private val width = builder.width
    private val height = builder.height
    private val border = builder.border
    private val fontSize = builder.fontSize
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = builder.textColor
        textAlign = Paint.Align.CENTER
        if (builder.fontSize > 0) textSize = builder.fontSize.toFloat()
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The border shade scales each channel of the fill by 0.9 and truncates it, so a fill of
        // (200, 100, 50) gives (180, 90, 45); Color.rgb makes it fully opaque.
        this.color = Color.rgb((Color.red(color) * 0.9f).toInt(), (Color.green(color) * 0.9f).toInt(), (Color.blue(color) * 0.9f).toInt())
        style = Paint.Style.STROKE
        strokeWidth = border.toFloat()
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r: Rect = bounds
        if (border > 0) {
            // A stroke is centred on its path, so insetting by half the thickness keeps the whole
            // border inside the bounds; a border of 4 insets by 2.
            val rect = RectF(r).apply { inset(border / 2f, border / 2f) }
            if (shape is OvalShape) canvas.drawOval(rect, borderPaint) else canvas.drawRect(rect, borderPaint)
        }
        // With no font size set, the text is half the shorter side and is recomputed on each draw,
        // so bounds of 100x60 give 30.
        if (fontSize <= 0) textPaint.textSize = minOf(r.width(), r.height()) / 2f
        // Subtracting the mean of descent and ascent centres the glyphs vertically: ascent -28 and
        // descent 7 put the baseline 10.5 below the centre.
        canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    /**
     * The Builder default of -1 is Drawable's value for no intrinsic size.
     */
    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height

    class Builder {
        internal var width = -1
        internal var height = -1
        internal var textColor = Color.WHITE
        internal var fontSize = -1
        internal var border = 0
        internal var round = false

        fun beginConfig() = this
        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        fun textColor(color: Int) = apply { textColor = color }
        fun fontSize(size: Int) = apply { fontSize = size }
        fun withBorder(thickness: Int) = apply { border = thickness }
        fun endConfig() = this
        fun round() = apply { round = true }
        fun build(text: String, color: Int) = TextIcon(this, text, color)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
