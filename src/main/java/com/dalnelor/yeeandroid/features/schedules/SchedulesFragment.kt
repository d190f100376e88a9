/*
 * Shows a week calendar with the lessons of a chosen day, and lets the user enter the classroom or
 * change the weekly start time. The injected binder is given the fragment, which emits
 * SchedulesEvent values such as a newly selected date and receives each ViewModel through accept.
 * accept keeps the latest model, then rebuilds the texts, the week's marked days and the lesson
 * list from it. The view binding exists only between createView and onDestroyView, so the methods
 * that touch views check it for null first.
 */
package com.dalnelor.yeeandroid.features.schedules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.DateFormats
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.CalendarSettingsBinding
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.views.items.LessonListV2HeaderItem
import com.dalnelor.yeeandroid.views.items.LessonListV2Item
import com.google.android.material.appbar.AppBarLayout
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jakewharton.rxbinding3.view.clicks
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 我的课程: a week calendar and the lessons of the selected day, the completed ones of that day and
 * the weekly scheduled one when it falls on that day; "修改" changes the weekly start time.
 */
class SchedulesFragment : ViewSubjectDialogFragment<SchedulesEvent>(), Consumer<ViewModel>,
    LessonListV2Item.Listener {

    @Inject
    lateinit var schedulesFragmentBindings: SchedulesFragmentBinder

    @Inject
    lateinit var userFeature: LoginFeature

    var binding: CalendarSettingsBinding? = null
        private set

    private val adapter = FlexibleItemAdapter(ArrayList())
    /**
     * Holds the latest model from accept and starts as a default one. The modify button reads the
     * selected date from it, so a click before the first model uses the default's date.
     */
    private var viewModel = ViewModel()

    override fun getLayoutId() = R.layout.calendar_settings

    override fun getScreenName() = "schedules"

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CalendarSettingsBinding.bind(inflater.inflate(R.layout.calendar_settings, container, false))
        return binding?.root
    }

    override fun onViewReady() {
        super.onViewReady()
        val binding = binding ?: return
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.title = "我的课程"
        QMUIStatusBarHelper.translucent(activity)
        // The translucent status bar lets the layout run under it, so the toolbar is pushed down
        // by the status bar's height while keeping its own height.
        binding.toolbar.layoutParams = AppBarLayout.LayoutParams(
            AppBarLayout.LayoutParams.MATCH_PARENT, binding.toolbar.layoutParams.height
        ).apply { topMargin = QMUIStatusBarHelper.getStatusbarHeight(activity) }
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.listView.layoutManager = LinearLayoutManager(requireActivity())
        binding.listView.adapter = adapter
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Turns the picked day into midnight of that day in the default time zone and
                // sends it on as a date change.
                selectDate(DateTime(calendar.year, calendar.month, calendar.day, 0, 0).toDate())
            }
        })
    }

    override fun onStarted() {
        super.onStarted()
        val binding = binding ?: return
        // throttleFirst drops repeat taps within 500 ms, so a burst of taps opens the dialog once.
        // The subscription ends at ON_STOP and is made again on the next start.
        binding.modifyButton.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // Passes the selected day in epoch milliseconds and the weekly start time, or -1 when
            // there is no schedule or no start time.
            findNavController().navigateSafe(
                SchedulesFragmentDirections.actionSchedulesFragmentToModifyTweakTimeDialog(viewModel.selectedDateTime.time)
                    .setScheduleDateTime(userFeature.state.schedule?.startTime?.time ?: -1L)
            )
        }.disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Hands the fragment, as both the event source and the ViewModel consumer, to the binder.
        schedulesFragmentBindings.setup(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field that outlives the view, so it is detached before the binding is
        // dropped.
        binding?.listView?.adapter = null
        binding = null
    }

    /** Makes [date] the day whose lessons are shown. */
    fun selectDate(date: Date) {
        emit(SchedulesEvent.SelectedDateTimeChange(date))
    }

    /** Entering is refused while the schedule is unpaid, as in the class-starting reminder. */
    override fun onEnterClick() {
        // The comparison with true lets a missing schedule go through to the classroom, so only an
        // unpaid one stops it.
        if (userFeature.state.schedule?.isScheduleUnpay() == true) {
            ToastUtils.showShort("课时不足，请先购买课时包")
        } else {
            findNavController().navigateSafe(R.id.action_schedulesFragment_to_classroomFragment)
        }
    }

    override fun accept(vm: ViewModel) {
        // Stored before the binding check, so the latest model is kept even while no view exists.
        viewModel = vm
        val binding = binding ?: return
        val day = DateTime(vm.selectedDateTime)
        binding.yearMonthText.text = TimeUtils.date2String(vm.selectedDateTime, DateFormats.yearMonthFormat)
        // Only a loaded value counts. Any other state leaves schedule null, which blanks the time
        // text and adds no weekly lesson.
        val schedule = (vm.scheduleResult as? DataState.Value)?.value
        val startTime = schedule?.startTime?.let { DateTime(it) }
        binding.tweakTimeText.text = startTime?.let {
            "上课时间：" + TimeUtils.date2String(it.toDate(), DateFormats.dateTimeWeekFormat)
        } ?: ""
        // The week's days with lessons get the week view's mark: a completed one, or the weekly one.
        val completedDays = (vm.completionsResult as? DataState.Value)?.value.orEmpty().map { LocalDate(it.day) }
        // Example: if the weekly start is on a Wednesday, each Wednesday of the shown week that is
        // not before that first start is marked, along with any completed day. The map is keyed by
        // each calendar's string form.
        binding.calendarView.setSchemeDate(binding.calendarView.currentWeekCalendars.filter {
            val date = LocalDate(it.year, it.month, it.day)
            date in completedDays || startTime != null && schedule?.currentLessonList != null &&
                date.dayOfWeek == startTime.dayOfWeek && !date.isBefore(startTime.toLocalDate())
        }.associateBy { it.toString() })
        // The list is rebuilt from scratch for every model, with the day's ended lessons first and
        // then the weekly one.
        adapter.clear()
        vm.selectedCompletion?.let { completion ->
            val header = LessonListV2HeaderItem.ofEnded()
            adapter.addItem(header)
            completion.items.forEach { adapter.addItem(LessonListV2Item.createNormal(header, it)) }
        }
        // The weekly lesson on the selected day (same weekday from its first start on), at its
        // start time; it lasts two hours and can be entered from its start for three.
        val lessonList = schedule?.currentLessonList ?: return
        if (startTime == null || day.dayOfWeek != startTime.dayOfWeek ||
            day.withTimeAtStartOfDay().isBefore(startTime.withTimeAtStartOfDay())) return
        // Example: with a start of 19:30 on a Wednesday and a later Wednesday selected, lessonTime
        // is that day at 19:30. Before 19:30 the lesson is waiting and until 22:30 it is ongoing.
        // After that the when matches nothing and no entry is added.
        val lessonTime = day.withTime(startTime.hourOfDay, startTime.minuteOfHour, 0, 0)
        when {
            lessonTime.isAfterNow -> LessonListV2HeaderItem.ofMine(lessonTime.toDate(), this).let {
                adapter.addItem(it)
                adapter.addItem(LessonListV2Item.createWaiting(it, lessonList))
            }
            lessonTime.plusHours(3).isAfterNow -> LessonListV2HeaderItem.ofOngoing(lessonTime.toDate(), this).let {
                adapter.addItem(it)
                adapter.addItem(LessonListV2Item.createDoing(it, lessonList, this))
            }
        }
    }
}
