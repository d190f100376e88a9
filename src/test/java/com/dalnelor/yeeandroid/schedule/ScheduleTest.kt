/*
 * Drives the schedule screens under Robolectric against AppHost's test server. Each test first
 * sets how far off the server's next lesson starts, then launches a signed-in MainActivity and
 * reaches its screen through the ScheduleScreens helpers. Checks poll with AppHost.waitFor until
 * views or app state match. The reminder test swaps in a TestScheduler so the activity's timer
 * fires only when the test advances it.
 */
package com.dalnelor.yeeandroid.schedule

import android.view.View
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.modifytweaktime.ModifyTweakTimeDialog
import com.dalnelor.yeeandroid.features.schedules.SchedulesFragment
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.HOUR
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.day
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.marked
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.openSchedules
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.shown
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.tapDay
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.texts
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.tick
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.top
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.turn
import com.dalnelor.yeeandroid.schedule.ScheduleScreens.withTimer
import io.reactivex.schedulers.TestScheduler
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 17-19 from the program's start: the lesson calendar, changing the start time, the class-starting reminder. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    /**
     * Runs after every test, so a lesson moved two hours ahead or one minute back does not carry
     * over into the next test.
     */
    @After
    fun restoreLessonTime() = AppHost.server.lessonStartsIn(10 * 60_000L) // the server's own default

    @Test
    fun calendarMarksTheDaysWithLessonsAndListsTheSelectedDay() {
        // Two hours ahead keeps the next lesson upcoming rather than finished.
        AppHost.server.lessonStartsIn(2 * HOUR)
        val schedules = openSchedules(AppHost.launchSignedIn().get())
        val calendar = schedules.binding!!.calendarView
        // the server's history: lessons completed yesterday and three days ago; the next lesson in two hours
        val today = LocalDate.now()
        // Past lesson days come from the server's history. The upcoming day is derived from now
        // plus two hours, so at 23:00 it lands on tomorrow.
        val lessonDays = setOf(today.minusDays(1), today.minusDays(3), LocalDate(System.currentTimeMillis() + 2 * HOUR))
        val week = calendar.currentWeekCalendars
        // Only days of the shown week can be marked, so the expected list is that week filtered to
        // lesson days. Equality also fails if any extra day is marked.
        assertTrue(AppHost.waitFor { marked(calendar) == week.filter { day(it) in lessonDays } })
        // firstOrNull yields null when neither past lesson day falls in the current week. The test
        // then returns without checking the list.
        val done = week.firstOrNull { day(it) in lessonDays && day(it).isBefore(today) } ?: return // Sunday: none this week
        // The index in currentWeekCalendars is the column tapped, because tapDay splits the
        // calendar's last child into seven equal columns.
        tapDay(calendar, week.indexOf(done))
        assertTrue(AppHost.waitFor { "已结束课程" in texts(schedules.requireView()) })
        assertFalse(texts(schedules.binding!!.listView).any { it.startsWith("上课时间") }) // a finished day holds no start time
        // The expected lesson name depends on which past day was picked: yesterday's or the one
        // three days ago.
        val lesson = if (day(done) == today.minusDays(1)) "二次函数的性质" else "反比例函数"
        assertTrue(lesson in texts(schedules.requireView()))
    }

    @Test
    fun changedStartTimeIsStoredAndShown() {
        AppHost.server.lessonStartsIn(2 * HOUR)
        val activity = AppHost.launchSignedIn().get()
        val schedules = openSchedules(activity)
        schedules.binding!!.modifyButton.performClick()
        assertTrue(AppHost.waitFor { top(activity) is ModifyTweakTimeDialog })
        val wheels = (top(activity) as ModifyTweakTimeDialog).binding!!
        // The hour is taken from the other half of the day, so it always differs from the lesson's
        // hour. At 10:00 the lesson sits at 12:xx and the wheel goes to 21; at 15:00 it sits at
        // 17:xx and the wheel goes to 08.
        val hour = if (LocalTime.now().hourOfDay < 12) "21" else "08"
        turn(wheels.wheelHour, hour)
        val minute = shown(wheels.wheelMinute) // the lesson's minute, left as it is
        wheels.btnModify.performClick()
        // stored by the server, read back with the schedule, shown on the calendar screen
        assertTrue(AppHost.waitFor { top(activity) is SchedulesFragment })
        // The expected suffix joins the turned hour to the unchanged minute, for example "21:35".
        // endsWith allows any label before the time.
        assertTrue(AppHost.waitFor { schedules.binding!!.tweakTimeText.text.endsWith("$hour:$minute") })
    }

    @Test
    fun reminderOpensWhenTheLessonStartsAndEntersTheClassroom() {
        // A start one minute in the past means the lesson has already begun, so the loaded
        // schedule should report tweak time.
        AppHost.server.lessonStartsIn(-60_000L)
        val clock = TestScheduler()
        // The scheduler handler is set only while launch runs, so the activity's timer has to pick
        // up its scheduler during creation for the test clock to drive it.
        val activity = withTimer(clock) { AppHost.launchSignedIn() }.get()
        // Advancing the clock is held back until the schedule reports tweak time. Otherwise the
        // tick could act on a schedule loaded before the server change.
        tick(activity, clock)
        val nav = AppHost.nav(activity)
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.remindEnterClassroomDialog })
        val view = top(activity)!!.requireView()
        // The dialog must show the name of the current lesson, read from the same state the app
        // holds.
        assertTrue(activity.userFeature.state.schedule!!.currentLessonList!!.lesson.name in texts(view))
        view.findViewById<View>(R.id.btn_enter).performClick()
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.classroomFragment })
    }
}
