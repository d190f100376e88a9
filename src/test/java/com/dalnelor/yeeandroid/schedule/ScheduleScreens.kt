package com.dalnelor.yeeandroid.schedule

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.features.schedules.SchedulesFragment
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The user's side of the calendar, tweak-time and reminder screens. */
object ScheduleScreens {
    const val HOUR = 3_600_000L

    /** From home, as the user goes: the schedule card opens the lesson calendar. */
    fun openSchedules(activity: MainActivity): SchedulesFragment {
        assertTrue(AppHost.waitFor { activity.findViewById<View>(R.id.calendar_view) != null })
        var item: View = activity.findViewById(R.id.calendar_view)
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        assertTrue(AppHost.waitFor { top(activity) is SchedulesFragment })
        return top(activity) as SchedulesFragment
    }

    /** The destination on top (a dialog destination included). */
    fun top(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)
            ?.childFragmentManager?.fragments?.lastOrNull()

    /** Runs [launch] with the computation clock (MainActivity's 15 s timer) under the test's control. */
    fun <T> withTimer(clock: TestScheduler, launch: () -> T): T {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            return launch()
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    /** The timer's first tick, once the app holds the schedule of the lesson begun (not one it held before). */
    fun tick(activity: MainActivity, clock: TestScheduler) {
        assertTrue(AppHost.waitFor { activity.userFeature.state.schedule?.isInTweakTime() == true })
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
    }

    fun day(c: Calendar) = LocalDate(c.year, c.month, c.day)

    /** The days the calendar marks as having lessons. */
    fun marked(calendar: CalendarView): List<Calendar> {
        val hasScheme = CalendarView::class.java.getDeclaredMethod("hasScheme", Calendar::class.java)
            .apply { isAccessible = true }
        return calendar.currentWeekCalendars.filter { hasScheme.invoke(calendar, it) as Boolean }
    }

    fun tapDay(calendar: CalendarView, index: Int) {
        val week = calendar.getChildAt(calendar.childCount - 1)
        val x = week.width / 7f * (index + 0.5f)
        val t = SystemClock.uptimeMillis()
        week.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, week.height / 2f, 0))
        week.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, week.height / 2f, 0))
    }

    /** Drags the wheel until [text] is in the middle, as a finger does. */
    fun turn(wheel: WheelPicker, text: String) {
        val step = (36 * wheel.resources.displayMetrics.scaledDensity).toInt()
        val by = (wheel.data.indexOf(text) - wheel.currentItemPosition) * step.toFloat()
        val t = SystemClock.uptimeMillis()
        val y = wheel.height / 2f
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, y - by, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, y - by, 0))
        assertEquals(text, shown(wheel))
    }

    fun shown(wheel: WheelPicker) = wheel.data[wheel.currentItemPosition] as String

    /** The text of the last toast shown (ToastUtils shows it in its own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.let {
        ShadowToast.getTextOfLatestToast() ?: it.view!!.findViewById<TextView>(android.R.id.message).text.toString()
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
