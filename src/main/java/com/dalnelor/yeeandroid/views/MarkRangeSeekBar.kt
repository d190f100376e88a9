/*
 * RangeSeekBar that draws a small coloured tick for each lesson mark along the progress track.
 * Callers set marks, then onDrawSteps replaces the base step drawing. It turns each mark's
 * milliseconds into an x position by scaling against the progress range, and getMarkColor picks
 * the colour from the mark type.
 */
package com.dalnelor.yeeandroid.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.jaygoo.widget.RangeSeekBar
import com.dalnelor.data.network.models.LessonMark
import com.dalnelor.data.network.models.enum_.LessonMarkType
import com.dalnelor.yeeandroid.R

class MarkRangeSeekBar @JvmOverloads constructor(
    context: Context?,attrs : AttributeSet?=null
) : RangeSeekBar(context,attrs) {
    /**
     * Null or empty draws no ticks; assigning it does not by itself redraw the view.
     */
    var marks : List<LessonMark>? =null
    /**
     * Tick size in pixels: 1dp wide and 10dp tall, measured down from progressTop.
     */
    val dp1 = ConvertUtils.dp2px(1f)
    val dp10 = ConvertUtils.dp2px(10f)

    /**
     * The begin and end types of a pair share one colour, so PracE uses PracB's colour, and
     * GotoLesson and Tip reuse GotoQuestion's. Any other type falls back to the tick mark text
     * colour.
     */
    fun getMarkColor(type: String) : Int{
        return when{
            type == LessonMarkType.PracB.value    -> ColorUtils.getColor(R.color.PracB)
            type == LessonMarkType.PracE.value    -> ColorUtils.getColor(R.color.PracB)
            type == LessonMarkType.TeachB.value   -> ColorUtils.getColor(R.color.TeachB)
            type == LessonMarkType.TeachE.value   -> ColorUtils.getColor(R.color.TeachB)
            type == LessonMarkType.SkipB.value    -> ColorUtils.getColor(R.color.SkipB)
            type == LessonMarkType.SkipE.value    -> ColorUtils.getColor(R.color.SkipB)
            type == LessonMarkType.SayHello.value -> ColorUtils.getColor(R.color.SayHello)
            type == LessonMarkType.Pause.value    -> ColorUtils.getColor(R.color.Pause)
            type == LessonMarkType.GotoQuestion.value  -> ColorUtils.getColor(R.color.GotoQuestion)
            type == LessonMarkType.GotoLesson.value    -> ColorUtils.getColor(R.color.GotoQuestion)
            type == LessonMarkType.Tip.value           -> ColorUtils.getColor(R.color.GotoQuestion)
            else      -> getTickMarkTextColor()
        }
    }

    override fun onDrawSteps(canvas: Canvas, paint: Paint) {
        val progressMax = maxProgress-minProgress
        val top = progressTop
        marks?.let {
            for( mark in it ){
                paint.color = getMarkColor(mark.type)
                // A mark at 15000 in a range of 60000 lands a quarter of progressWidth from x = 0.
                val left = progressWidth * (mark.milliseconds/progressMax)
                canvas.drawRect(left, top, left+dp1, top+dp10, paint)
            }
        }
    }
}
