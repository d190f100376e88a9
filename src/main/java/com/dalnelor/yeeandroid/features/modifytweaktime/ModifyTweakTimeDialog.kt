/*
 * Shows a dialog where the user picks a start hour and minute on two wheels and sets a
 * weekly-repeat switch, then emits a modify event with that time. onViewReady rounds the incoming
 * time, loads it into the shared calendar and positions the wheels. Each wheel selection writes
 * into the same calendar and calls updateStartTimeText, which sets the switch and the summary
 * text. onStarted turns button clicks into events carrying calendar.time and the switch state.
 * View models arrive through accept, and the model watcher switches the button between progress,
 * success-ready and failure looks.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding3.view.clicks
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.ScheduleRepeatBinding
import com.dalnelor.yeeandroid.DateFormats
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.ViewSubjectFragment
import com.dalnelor.yeeandroid.utils.WheelPickerHelper
import com.dalnelor.yeeandroid.utils.result.ResultState
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements Consumer so that setup can be handed this dialog and push view models into accept.
 */
class ModifyTweakTimeDialog : ViewSubjectFragment<ModifyTweakTimeEvent>(),
        Consumer<ModifyTweakTimeViewModel> {

    @Inject
    lateinit var modifyTweakTimeDialogBindings: ModifyTweakTimePresenter

    @Inject
    lateinit var viewModelFactory: LoginFeature

    val navArgs: ModifyTweakTimeDialogArgs by navArgs()

    /**
     * Assigned in onViewReady, so reading it before then throws.
     */
    lateinit var selectedDateTime: DateTime
    /**
     * Non-null only when a positive scheduleDateTime was passed; when set, it positions the wheels
     * instead of selectedDateTime.
     */
    private var originalDateTime: DateTime? = null

    var binding: ScheduleRepeatBinding? = null
        private set
    /**
     * Holds the time that is emitted; the wheel listeners and onViewReady write to it and
     * updateStartTimeText reads it.
     */
    val calendar: Calendar = Calendar.getInstance()

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0.
     */
    private val weekDayNames = arrayOf("每周日", "每周一", "每周二", "每周三", "每周四", "每周五", "每周六")
    /**
     * Only 07 to 22 are offered; any other hour has no wheel position and falls back to index 0.
     */
    private val hours =
            listOf("07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22")
    /**
     * Ten-minute steps, so a minute is floored to its ten before lookup, e.g. 37 becomes "30".
     */
    private val minutes = listOf("00", "10", "20", "30", "40", "50")


    override fun createDialogView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScheduleRepeatBinding.inflate(inflater, parent, false)
        return binding?.root
    }

    override fun getCustomLayoutId(): Int? = R.layout.schedule_repeat

    override fun getDialogTitle(): String? = "editCoursesStartTime"

    override fun onViewReady() {
        super.onViewReady()

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        // 向后取整到下一个整十分钟
        selectedDateTime = DateTime(navArgs.selectedDateTime)
                .run {
                    // 14:53 has minute/10 = 5 and hour < 21, so it becomes 15:00; 14:37 becomes
                    // 14:40, and 14:30 also advances to 14:40; 21:55 matches neither branch and
                    // stays 21:55.
                    when {
                        minuteOfHour / 10 == 5 && hourOfDay < 21 ->
                            this.withHourOfDay(hourOfDay + 1).withMinuteOfHour(0)
                        minuteOfHour / 10 < 5 ->
                            this.withMinuteOfHour((minuteOfHour / 10 + 1) * 10)
                        else -> this
                    }
                }

        calendar.time = Date(selectedDateTime.millis)
        calendar.set(Calendar.SECOND, 0) // discard seconds

        if (navArgs.scheduleDateTime > 0) {
            originalDateTime = DateTime(navArgs.scheduleDateTime)
        }

        var hourPos = -1
        var minPos = -1
        (originalDateTime ?: selectedDateTime).let {
            // An hour outside the list, such as 06 or 23, gives -1; minPos is then never searched
            // and stays -1, so both wheels start at 07:00.
            hourPos = hours.indexOf(String.format("%02d", it.hourOfDay))
            if (hourPos >= 0) {
                minPos = minutes.indexOf(String.format("%02d", (it.minuteOfHour / 10) * 10))
            }
        }

        // Fallback to the first wheel entries when the time is outside the wheel range.
        if (hourPos < 0) {
            hourPos = 0
            calendar.set(Calendar.HOUR_OF_DAY, hours[0].toInt())
        }
        if (minPos < 0) {
            minPos = 0
            calendar.set(Calendar.MINUTE, minutes[0].toInt())
        }
        // The time sent is the one the wheels show, also when they show the schedule's time.
        calendar.set(Calendar.HOUR_OF_DAY, hours[hourPos].toInt())
        calendar.set(Calendar.MINUTE, minutes[minPos].toInt())
        binding?.run {
            // Set once from the date; the wheels change only hour and minute, so the weekday never
            // changes in this dialog.
            textWeekDay.text = weekDayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]
            WheelPickerHelper.setWheelData(wheelHour, hours, hourPos)
            WheelPickerHelper.setWheelData(wheelMinute, minutes, minPos)
            // The selected item is one of the strings from hours, so the cast and toInt give the
            // hour directly.
            wheelHour.setOnItemSelectedListener { _, data, _ ->
                calendar.set(Calendar.HOUR_OF_DAY, (data as String).toInt())
                updateStartTimeText()
            }
            wheelMinute.setOnItemSelectedListener { _, data, _ ->
                calendar.set(Calendar.MINUTE, (data as String).toInt())
                updateStartTimeText()
            }
            // Runs once here so the switch and text match the seeded time before any wheel is
            // moved.
            updateStartTimeText()
        }
    }

    override fun onStarted() {
        super.onStarted()

        binding?.apply {
            // throttleFirst passes the first click and drops others within 500 ms, so a double tap
            // emits one event; the subscription is disposed at ON_STOP and made again on the next
            // start.
            btnModify.clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        calendar.set(Calendar.SECOND, 0) // discard seconds
                        // Sends a Date copy of the calendar with the current switch state.
                        emit(ModifyTweakTimeEvent.TweakTimeModify(calendar.time, switchRepeat.isChecked))
                    }
                    .disposedWith(this@ModifyTweakTimeDialog, Lifecycle.Event.ON_STOP)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding?. call in listeners, posted callbacks and the watcher does
        // nothing.
        binding = null
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Runs only on the first view creation, so setup gets this dialog once.
        modifyTweakTimeDialogBindings.setup(this)
    }

    override fun accept(vm: ModifyTweakTimeViewModel) {
        modelWatcher(vm)
    }

    private val modelWatcher: ModelWatcher<ModifyTweakTimeViewModel> = modelWatcher {
        // Watches the whole model but reacts only when updateUserResult is a different object
        // reference.
        watch({ it },
                { old, new -> old.updateUserResult !== new.updateUserResult }) {
            binding?.let { b ->
                when (it.updateUserResult) {
                    is ResultState.Start, null, is ResultState.Stop -> {
                        // Start, Stop and null all lock the dialog and show progress, so a cancel
                        // or second submit is blocked while updating.
                        dialog?.setCanceledOnTouchOutside(false)
                        dialog?.setCancelable(false)
                        b.btnModify.isEnabled = false
                        b.btnModify.showProgress {
                            buttonText = "更新中"
                            progressColorRes = R.color.qmui_config_color_white
                        }
                    }

                    is ResultState.Data -> {
                        // Re-enables the button but leaves the dialog non-cancelable.
                        b.btnModify.isEnabled = true
                        b.btnModify.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.btn_bg_color)))
                        b.btnModify.hideProgress("提交修改")
                    }

                    is ResultState.Failure -> {
                        dialog?.setCanceledOnTouchOutside(true)
                        dialog?.setCancelable(true)
                        b.btnModify.isEnabled = true
                        b.btnModify.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.qmui_config_color_red)))
                        b.btnModify.hideProgress("更新失败，请重试")
                        // After 2.5 s the red failure look reverts to the normal color and label.
                        b.btnModify.postDelayed({
                            b.btnModify.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.btn_bg_color)))
                            b.btnModify.hideProgress("提交修改")
                        }, 2500)
                    }
                }
            }
        }
    }

    fun updateStartTimeText() {
        binding?.apply {
            // Rules: a future time on the current day leaves repeat off and editable; a past time
            // on the current day forces it on and locks it; on another day repeat is on, and
            // editable only if the time is still ahead.
            if (calendar.get(Calendar.DAY_OF_YEAR) == TimeUtils.getValueByCalendarField(TimeUtils.getNowDate(), Calendar.DAY_OF_YEAR)) {
                //如果是同一天
                if (calendar.timeInMillis >= TimeUtils.getNowMills()) {
                    switchRepeat.isChecked = false
                    switchRepeat.isClickable = true
                    switchRepeat.isFocusable = true
                } else {
                    switchRepeat.isChecked = true
                    switchRepeat.isClickable = false
                    switchRepeat.isFocusable = false
                }
            } else {
                //如果不是同一天
                //设置时间已经超过现在，选择是否每周重复都可以
                if (calendar.timeInMillis >= TimeUtils.getNowMills()) {
                    switchRepeat.isChecked = true
                    switchRepeat.isClickable = true
                    switchRepeat.isFocusable = true
                } else {
                    //设置的时间在现在之前，不可选择是否每周重复
                    switchRepeat.isChecked = true
                    switchRepeat.isClickable = false
                    switchRepeat.isFocusable = false
                }
            }
            // A repeating start shows "每" plus the ISO date format; a one-off shows only the time
            // format.
            textStarttime.text = buildString {
                if (switchRepeat.isChecked) {
                    append("每")
                    append(TimeUtils.date2String(calendar.time, DateFormats.getIsoDateFormat()))
                } else {
                    append(TimeUtils.date2String(calendar.time, DateFormats.getTimeFormat()))
                }
                append(" 开始")
            }
        }
    }

    //显示更新成功，随后返回上一个界面
    fun showSuccessAndNavigateBack() {
        binding?.apply {
            btnModify.isEnabled = false
            btnModify.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.qmui_config_color_green)))
            btnModify.hideProgress("更新成功")
            // Waits 1.5 s so the green success label is visible before leaving the dialog.
            btnModify.postDelayed({
                findNavController().navigateUp()
            }, 1500)
        }
    }
}
