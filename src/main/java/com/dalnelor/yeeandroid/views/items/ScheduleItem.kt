/*
 * Shows one schedule inside a list row: the item holds a DataState of a Schedule, and its inner
 * ViewHolder turns that state into a calendar mark, a time-range label or a loading status. The
 * item keeps the last bound holder, so assigning scheduleData after a bind redraws that row at
 * once, while assigning it before any bind only stores the value for the next bindViewHolder.
 * Because ViewHolder is an inner class, updateSchedule reads the item's current scheduleData each
 * time it runs.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.network.models.Schedule
import com.dalnelor.yeeandroid.DateFormats
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.ItemSchedulesBinding
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.views.BindingItemViewHolder
import com.dalnelor.yeeandroid.views.loading.LoadingStatusAdapter
import com.billy.android.loading.Gloading
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import org.joda.time.DateTime

class ScheduleItem(
    scheduleData: DataState<Schedule>? = null
) : AbstractFlexibleItem<ScheduleItem.ViewHolder>() {
    /**
     * Last holder passed to bindViewHolder; null until the first bind and never cleared afterwards
     * in this class.
     */
    private var viewHolder: ViewHolder? = null

    var scheduleData: DataState<Schedule>? = scheduleData
        set(value) {
            field = value
            viewHolder?.updateSchedule()
        }

    override fun getLayoutRes(): Int = R.layout.item_schedules

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        i: Int,
        payloads: MutableList<Any>,
    ) {
        // The bound holder becomes the cached viewHolder and is updated.
        viewHolder = holder
        holder.updateSchedule()
    }

    /**
     * Any two ScheduleItem instances compare equal whatever their scheduleData, and hashCode uses
     * only the class to match, so the adapter sees every ScheduleItem as the same item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    inner class ViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        BindingItemViewHolder<ItemSchedulesBinding>(view, adapter) {
        override fun inflateBinding(): ItemSchedulesBinding {
            return ItemSchedulesBinding.bind(itemView)
        }

        // Wraps layoutContent in a Gloading holder when the ViewHolder is built; updateSchedule
        // switches it between success and numeric statuses handed to LoadingStatusAdapter.
        private val calendarHelper: Gloading.Holder =
            Gloading.from(LoadingStatusAdapter()).wrap(binding.layoutContent)

        fun updateSchedule() {
            // Reading scheduleData into a local lets the when smart-cast it; null data falls to
            // the else branch.
            when (val data = scheduleData) {
                is DataState.Value -> {
                    data.value.startTime?.let { startTime ->
                        val dateTime = DateTime(startTime)

                        // Joda-Time numbers days 1 (Monday) to 7 (Sunday), so after the fold
                        // Sunday is 0 and Monday to Saturday stay 1 to 6.
                        var weekDay = dateTime.dayOfWeek
                        // A result of 7 is folded to 0 before being compared with each calendar
                        // entry's week day.
                        if (weekDay == 7) {
                            weekDay = 0
                        }

                        val calendars = binding.calendarView.currentWeekCalendars
                        for (cld in calendars) {
                            if (cld.week == weekDay) {
                                // Rebuilds the start on the matching day of the week the calendar
                                // currently shows, keeping only the hour and minute of startTime;
                                // seconds and the original date are dropped. Example: a start on
                                // some Sunday at 14:30, matched to the shown week's Sunday entry,
                                // gives that Sunday at 14:30.
                                val endDate = DateTime(
                                    cld.year,
                                    cld.month,
                                    cld.day,
                                    TimeUtils.getValueByCalendarField(startTime, java.util.Calendar.HOUR_OF_DAY),
                                    TimeUtils.getValueByCalendarField(
                                        startTime,
                                        java.util.Calendar.MINUTE
                                    )
                                )
                                val endLocalDate = endDate.toDate()

                                binding.textStarttime.visibility = View.VISIBLE
                                // The label reads the start date and time, a dash, then the time
                                // two hours later, since getDate adds 2 × 3600000 ms; a 14:30
                                // start shows an end of 16:30.
                                binding.textStarttime.text =
                                    "${
                                        TimeUtils.date2String(
                                            endLocalDate!!,
                                            DateFormats.dateTimeWeekFormat
                                        )
                                    } - ${
                                        TimeUtils.date2String(
                                            TimeUtils.getDate(endLocalDate,
                                                2L,
                                                3600000),
                                            DateFormats.timeFormat
                                        )
                                    }"

                                // Marks the matched day on the calendar; the map passed holds only
                                // this one entry.
                                binding.calendarView.setSchemeDate(mapOf(cld.toString() to cld))
                            }
                        }

                        // Applied after the loop whether or not any calendar entry matched, so the
                        // action button is hidden for every schedule that has a start time.
                        binding.textStarttime.visibility = View.VISIBLE
                        binding.btnAction.visibility = View.GONE
                    } ?: kotlin.run {
                        // With no start time the label is hidden and the action button shown
                        // instead.
                        binding.textStarttime.visibility = View.GONE
                        binding.btnAction.visibility = View.VISIBLE
                    }
                    calendarHelper.showLoadSuccess()
                }
                is DataState.Error -> {
                    // Errors pass status 16, and every other state, including null scheduleData,
                    // passes 14; neither path changes the label or the button.
                    calendarHelper.showLoadingStatus(16)
                }
                else -> {
                    calendarHelper.showLoadingStatus(14)
                }
            }

        }
    }
}
