/*
 * Once a header's countdown has half an hour or less left, this listener switches the header from
 * the static class-time text to a visible live countdown.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import com.dalnelor.yeeandroid.R
import eu.davidea.viewholders.FlexibleViewHolder

internal class CountdownIntervalListener(holder: FlexibleViewHolder) :
    CountdownView.OnCountdownIntervalListener {
    val holder: FlexibleViewHolder

    init {
        this.holder = holder
    }

    override fun onInterval(
        cv: CountdownView,
        remainTime: Long
    ) {
        // Checked on each interval tick, which is every minute as registered by
        // LessonListV2HeaderItem; the check does nothing until the threshold is crossed.
        if (remainTime <= 30 * 60 * 1000) {
            // 小于半小时
            holder.itemView.findViewById<TextView>(R.id.text_time).text =
                "上课倒计时："
            holder.itemView.findViewById<LinearLayout>(R.id.layout_time).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.text_time).visibility = View.VISIBLE
            holder.itemView.findViewById<CountdownView>(R.id.countdown).visibility = View.VISIBLE
        }
    }
}
