/*
 * Tests the rules behind the schedule jobs: the reminder window of Schedule.isInTweakTime, the
 * refusal to enter an unpaid lesson from both the reminder and the schedule list, and the starting
 * values and repeat switch of the tweak-time dialog. Before each launch, the test server's lesson
 * start is moved with lessonStartsIn, and restoreLessonTime resets it after every test. One test
 * launches inside withTimer with a TestScheduler and advances it with tick to bring up the
 * reminder.
 */
package com.dalnelor.yeeandroid.schedule

import android.view.View
import com.dalnelor.data.network.LessonListAPI
import com.dalnelor.data.network.models.Schedule
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.ScheduleRepeatBinding
import com.dalnelor.yeeandroid.di.AppModule
import com.dalnelor.yeeandroid.features.modifytweaktime.ModifyTweakTimeDialog
import com.dalnelor.yeeandroid.features.schedules.SchedulesFragment
import com.dalnelor.yeeandroid.features.schedules.SchedulesFragmentDirections
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.HOUR
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.find
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.openSchedules
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.shown
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.tick
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.toast
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.top
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.withTimer
import io.reactivex.schedulers.TestScheduler
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** The rules the schedule jobs rest on: the reminder's window, the unpaid check, the tweak-time bounds. */
@RunWith(RobolectricTestRunner::class)
class ScheduleRulesTest {
    /**
     * JUnit runs this after each test, pass or fail, so a lesson time moved by one test does not
     * carry into the next.
     */
    @After
    fun restoreLessonTime() = AppHost.server.lessonStartsIn(10 * 60_000L) // the server's own default

    @Test
    fun reminderWindowRunsFromTheStartForThreeHours() {
        val now = System.currentTimeMillis()
        // Each case builds a schedule that starts the given number of milliseconds from now, or
        // has no start at all.
        fun inWindow(start: Long?) = Schedule("s", "ready", start?.let { Date(now + it) }, 1).isInTweakTime()
        // A minute before the start is outside the window and a minute after is inside. Three
        // hours less a minute after the start is still inside, and three hours and a minute is
        // outside. A schedule with no start is not inside.
        assertFalse(inWindow(60_000))
        assertTrue(inWindow(-60_000))
        assertTrue(inWindow(-3 * HOUR + 60_000))
        assertFalse(inWindow(-3 * HOUR - 60_000))
        assertFalse(inWindow(null))
    }

    @Test
    fun unpaidLessonCannotBeEnteredFromTheReminderOrTheCalendar() {
        // Two hours ahead keeps the lesson outside the reminder window while the credits are being
        // used up.
        AppHost.server.lessonStartsIn(2 * HOUR)
        val first = AppHost.launchSignedIn()
        // the student's lesson credits used up by finished sessions, then the app started again
        val token = first.get().userFeature.state.authToken!!
        val api = AppModule().run { provideRetrofit(provideGson(), OkHttpClient()) }.create(LessonListAPI::class.java)
        // Each round reads the student's schedule, marks it with changeScheduleStatus, and puts a
        // new lesson two hours ahead. Once no coupons remain, a round does nothing, and ten rounds
        // bound the loop.
        repeat(10) {
            val schedule = api.getSchedule(token.authHeader, token.studentId).blockingGet().data
            // return@repeat ends only this round; later rounds read the schedule again and skip in
            // the same way.
            if (schedule.remainCouponCount <= 0) return@repeat
            api.changeScheduleStatus(token.authHeader, schedule.id).blockingAwait()
            AppHost.server.lessonStartsIn(2 * HOUR)
        }
        // The first activity is torn down before the lesson moves a minute into the past, so the
        // relaunched app finds a lesson inside its reminder window.
        first.pause().stop().destroy()
        AppHost.server.lessonStartsIn(-60_000L)
        val clock = TestScheduler()
        // The launch is made inside withTimer with the TestScheduler, and tick then advances that
        // clock; the reminder dialog is expected only after this.
        val activity = withTimer(clock) { AppHost.launch() }.get()
        tick(activity, clock)
        val nav = AppHost.nav(activity)
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.remindEnterClassroomDialog })
        top(activity)!!.requireView().findViewById<View>(R.id.btn_enter).performClick()
        assertTrue(AppHost.waitFor { toast() == "课时不足，请先购买课时包" })
        // After refusing entry, the reminder leaves the app on home.
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.customizationV2Fragment })

        // Clearing the toasts keeps the first refusal from satisfying the wait below.
        ShadowToast.reset()
        val schedules = openSchedules(activity)
        // The wait is on isEnabled, not just on the button being found, since the click below
        // needs an enabled button.
        assertTrue(AppHost.waitFor { find(schedules.requireView(), "进入教室")?.isEnabled == true })
        find(schedules.requireView(), "进入教室")!!.performClick()
        assertTrue(AppHost.waitFor { toast() == "课时不足，请先购买课时包" })
        // Refused from the calendar, the app stays on the schedules screen, whereas the reminder
        // goes back to home.
        assertEquals(R.id.schedulesFragment, nav.currentDestination?.id)
    }

    @Test
    fun tweakTimeWheelsKeepToTheirHoursAndTenMinuteSteps() {
        AppHost.server.lessonStartsIn(2 * HOUR)
        val activity = AppHost.launchSignedIn().get()
        openSchedules(activity)
        // leaving home refreshes the student; its answer would close an open dialog as a saved change
        assertTrue(AppHost.waitFor { activity.userFeature.state.student != null })
        val nav = AppHost.nav(activity)
        // Navigates to the tweak-time dialog with the selected time and the lesson's time in
        // milliseconds, using -1 when there is no lesson. It passes the dialog's binding to read,
        // then pops back and waits for the schedules screen, so each call starts from there.
        fun <T> dialog(selected: DateTime, schedule: DateTime? = null, read: (ScheduleRepeatBinding) -> T): T {
            nav.navigate(SchedulesFragmentDirections.actionSchedulesFragmentToModifyTweakTimeDialog(selected.millis)
                .setScheduleDateTime(schedule?.millis ?: -1L))
            assertTrue(AppHost.waitFor { top(activity) is ModifyTweakTimeDialog })
            val result = read((top(activity) as ModifyTweakTimeDialog).binding!!)
            nav.popBackStack()
            assertTrue(AppHost.waitFor { top(activity) is SchedulesFragment })
            return result
        }
        fun wheels(selected: DateTime, schedule: DateTime? = null) =
            dialog(selected, schedule) { shown(it.wheelHour) + ":" + shown(it.wheelMinute) }
        // Tomorrow's date keeps every time below ahead of now, except the one moved two days back.
        val day = LocalDate.now().plusDays(1)
        fun at(hour: Int, minute: Int) = day.toDateTime(LocalTime(hour, minute))
        // the lesson's time, down to its ten minutes; outside 07-22 the wheels start at 07:00
        assertEquals("09:40", wheels(at(0, 0), at(9, 47)))
        assertEquals("07:00", wheels(at(0, 0), at(23, 40)))
        assertEquals("07:00", wheels(at(0, 0), at(6, 30)))
        // without a lesson: the selected time, up to the next ten minutes (kept from 21:50 on)
        assertEquals("14:30", wheels(at(14, 23)))
        assertEquals("15:00", wheels(at(14, 53)))
        assertEquals("21:50", wheels(at(21, 55)))
        // a time already past repeats weekly, locked; a later day's may be made one-off
        dialog(at(10, 0).minusDays(2)) { assertTrue(it.switchRepeat.isChecked && !it.switchRepeat.isClickable) }
        dialog(at(10, 0)) { assertTrue(it.switchRepeat.isChecked && it.switchRepeat.isClickable) }
    }
}
