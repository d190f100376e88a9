/*
 * A FlexibleAdapter section header for lesson lists. It shows a title and, depending on title and
 * startTime, either a static class time range or a countdown to the start. bindViewHolder sets
 * which views are visible and wires the CountdownView's per-minute and end listeners.
 * onViewAttached restarts the countdown and onViewDetached stops it, but only while it is VISIBLE.
 * CountdownIntervalListener can later make a hidden countdown visible, so these visibility checks
 * decide whether it is restarted or stopped.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.yeeandroid.DateFormats
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.schedules.SchedulesFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Date

/**
 * title selects the layout branch and is the only field used for equality; fragment is used only
 * in the "我的课程" countdown end listener.
 */
class LessonListV2HeaderItem(
    private val title: String,
    val startTime: Date?,
    val fragment: SchedulesFragment?
) : AbstractFlexibleItem<FlexibleViewHolder>(), IHeader<FlexibleViewHolder> {
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        // The same view and adapter are passed for both constructor pairs; only the second pair
        // reaches FlexibleViewHolder.
        return HeaderViewHolder(view, adapter, view, adapter)
    }

    override fun onViewAttached(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int
    ) {
        // Recomputes the remaining span from the current time, so a reattached row shows the
        // correct countdown rather than resuming stale state.
        if (startTime != null) {
            val diff =
                TimeUtils.getTimeSpan(
                    startTime,
                    TimeUtils.getNowDate(),
                    1
                )
            if (holder.itemView.findViewById<CountdownView>(R.id.countdown).visibility == View.VISIBLE) {
                holder.itemView.findViewById<CountdownView>(R.id.countdown)
                    .start(diff)
            }
        }
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemView.findViewById<TextView>(R.id.text_status).text =
            title
        // The end is always two hours after the start (2 × 60*60*1000 ms), e.g. a start at 14:00
        // gives 16:00 for the time-range text.
        val endTime: Date? = if (startTime != null) {
            TimeUtils.getDate(
                startTime,
                2L, 60 * 60 * 1000
            )
        } else {
            null
        }
        // Only the "我的课程" header gets the countdown behaviour; other headers with a startTime get
        // static text.
        if (title == "我的课程") {
            holder.itemView.findViewById<LinearLayout>(R.id.layout_time).visibility =
                View.VISIBLE
            // Span between startTime and now as returned by getTimeSpan, treated as milliseconds
            // by the half-hour comparison and by CountdownView.start.
            val diff =
                TimeUtils.getTimeSpan(
                    startTime,
                    TimeUtils.getNowDate(),
                    1
                )
            // Example: a start 45 minutes away gives 2,700,000 > 1,800,000, so the static range is
            // shown and the countdown stays GONE until the interval listener reveals it.
            if (diff > 30 * 60 * 1000) {
                // 超过半小时
                holder.itemView.findViewById<CountdownView>(R.id.countdown).visibility =
                    View.GONE
                holder.itemView.findViewById<TextView>(R.id.text_time).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.text_time).text = "上课时间：" +
                        TimeUtils.date2String(
                            startTime,
                            DateFormats.dateTimeWeekFormat
                        ) + "-" + TimeUtils.date2String(endTime, DateFormats.timeFormat);
            } else {
                // 小于半小时
                holder.itemView.findViewById<CountdownView>(R.id.countdown).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.text_time).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.text_time).text = "上课倒计时："
            }
            // Started even when GONE, so it keeps ticking and the minute interval listener can
            // swap the view in at the half-hour mark.
            holder.itemView.findViewById<CountdownView>(R.id.countdown)
                .start(diff)
            // Every 60,000 ms the listener re-checks the remaining time against half an hour.
            holder.itemView.findViewById<CountdownView>(R.id.countdown)
                .setOnCountdownIntervalListener(1000 * 60, CountdownIntervalListener(holder))

            // When the countdown reaches zero, the row reverts to the static time range, and the
            // fragment is asked to reselect today so the list can be rebuilt for the new lesson
            // state.
            holder.itemView.findViewById<CountdownView>(R.id.countdown)
                .setOnCountdownEndListener {
                    holder.itemView.findViewById<CountdownView>(R.id.countdown).stop()
                    holder.itemView.findViewById<LinearLayout>(R.id.layout_time).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<CountdownView>(R.id.countdown).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.text_time).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.text_time).text = "上课时间：" +
                            TimeUtils.date2String(
                                startTime,
                                DateFormats.dateTimeWeekFormat
                            ) + "-" + TimeUtils.date2String(endTime, DateFormats.timeFormat);
                    // Null-safe because fragment is nullable; headers without a fragment only
                    // reset their own views.
                    fragment?.selectDate(TimeUtils.getNowDate())
                }
        } else if (startTime != null) {
            // Non-"我的课程" headers that have a start time show only the static range, with the
            // countdown hidden.
            holder.itemView.findViewById<LinearLayout>(R.id.layout_time).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.text_time).visibility = View.VISIBLE
            holder.itemView.findViewById<CountdownView>(R.id.countdown).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.text_time).text = "上课时间：" +
                    TimeUtils.date2String(
                        startTime,
                        DateFormats.dateTimeWeekFormat
                    ) + "-" + TimeUtils.date2String(endTime, DateFormats.timeFormat);
        } else {
            // Without a startTime there is nothing to show, so the whole time area is hidden.
            holder.itemView.findViewById<LinearLayout>(R.id.layout_time).visibility =
                View.GONE
            holder.itemView.findViewById<CountdownView>(R.id.countdown).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.text_time).visibility = View.GONE
        }
    }

    override fun onViewDetached(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int
    ) {
        // A countdown that is GONE is not stopped here, so one started in bindViewHolder but not
        // yet revealed keeps running after detach.
        if (holder.itemView.findViewById<CountdownView>(R.id.countdown).visibility == View.VISIBLE)
            holder.itemView.findViewById<CountdownView>(R.id.countdown)
                .stop()
    }

    override fun getLayoutRes(): Int {
        return R.layout.list_item_schedule_header
    }

    /**
     * Equality and hashCode depend on title alone, so two headers from the same factory compare
     * equal whatever their startTime or fragment.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LessonListV2HeaderItem

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    /**
     * Each factory fixes the title; ofOngoing and ofMine require a start time and fragment, while
     * the others allow them to be absent.
     */
    companion object Factory {
        fun ofAll() = LessonListV2HeaderItem(title = "所有课程", null, null)
        fun ofEnded(startTime: Date? = null) =
            LessonListV2HeaderItem(title = "已结束课程", startTime, null)

        fun ofOngoing(startTime: Date, fragment: SchedulesFragment) =
            LessonListV2HeaderItem(title = "正在上课", startTime, fragment)

        fun ofNotStarted(startTime: Date? = null, fragment: SchedulesFragment? = null) =
            LessonListV2HeaderItem(title = "未开始课程", startTime, fragment)

        fun ofMine(startTime: Date, fragment: SchedulesFragment) =
            LessonListV2HeaderItem(title = "我的课程", startTime, fragment)
    }
}
