package com.dalnelor.yeeandroid.classroom

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.classroom.Lessons.at
import com.dalnelor.yeeandroid.classroom.Lessons.classroom
import com.dalnelor.yeeandroid.classroom.Lessons.completeOnServer
import com.dalnelor.yeeandroid.classroom.Lessons.enterFromHome
import com.dalnelor.yeeandroid.classroom.Lessons.find
import com.dalnelor.yeeandroid.classroom.Lessons.lessonStatus
import com.dalnelor.yeeandroid.classroom.Lessons.schedule
import com.dalnelor.yeeandroid.classroom.Lessons.texts
import com.dalnelor.yeeandroid.classroom.Lessons.token
import com.dalnelor.yeeandroid.classroom.Lessons.top
import com.dalnelor.yeeandroid.classroom.Lessons.trackTypes
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeBinder
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFeature
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFragment
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.mine.Screens
import com.dalnelor.yeeandroid.views.items.ReportAfterLessonTabItem
import com.dalnelor.yeeandroid.views.items.ReportEventHeaderItem
import com.dalnelor.yeeandroid.views.items.ReportEventItem
import com.google.android.material.tabs.TabLayout
import eu.davidea.flexibleadapter.FlexibleAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** One test a job, each from the program's start: classroom, break time, lesson finished, post- and pre-class report. */
@RunWith(RobolectricTestRunner::class)
class ClassroomJobsTest {
    @Before
    fun lessonInProgress() {
        System.setProperty("aliyun.player.duration", "4000") // every video the stand-in player plays lasts 4 s
        // A negative offset puts the lesson's start 60 s ago, so home is inside the lesson window
        // and offers its "上课" card; tests needing another time call lessonStartsIn again before
        // signIn.
        AppHost.server.lessonStartsIn(-60_000)
    }

    /**
     * launchSignedIn uses a new phone each call, so every test has its own student with a complete
     * profile and a fresh schedule, and it returns only once home shows.
     */
    private fun signIn() = AppHost.launchSignedIn().get()

    /**
     * JUnit runs this even when the test fails, so the property and the changed lesson time do not
     * carry over into the next test, which uses the same AppHost.server.
     */
    @After
    fun restore() {
        System.clearProperty("aliyun.player.duration")
        AppHost.server.lessonStartsIn(10 * 60_000L) // the server's own default
    }

    /**
     * Waits up to 10 s because the rating button shows only after the 4 s video has ended; the
     * assertion makes a missing prompt fail here rather than at the click.
     */
    private fun rateWhenAsked(activity: MainActivity) {
        assertTrue(AppHost.waitFor(10_000) {
            classroom(activity).requireView().findViewById<View>(R.id.btn_submit_rating).isShown
        })
        classroom(activity).requireView().findViewById<View>(R.id.btn_submit_rating).performClick()
    }

    @Test
    fun learnALessonInTheClassroom() {
        val activity = signIn()
        // The schedule is read from the server before entering, so lesson names and item ids can
        // be compared with what the classroom shows; the !! fails the test if it has no
        // arrangements.
        val items = schedule(token(activity)).arrangements!!
        enterFromHome(activity)
        assertTrue(AppHost.waitFor { at(activity, R.id.classroomFragment) })
        val room = classroom(activity)
        // A fresh schedule holds three lessons, none of them done yet.
        assertTrue(AppHost.waitFor { "请选择下一个专题（已上0节，待上3节）" in texts(room.requireView()) })
        assertTrue(items[0].lesson.name in texts(room.requireView()))
        find(room.requireView(), "开始学习")!!.performClick() // the first lesson is selected
        assertTrue(AppHost.waitFor { lessonStatus(activity) == items[0].lesson.name && room.classroomFeature.state.playerState == 3 })
        rateWhenAsked(activity) // the video played to its end
        // After the rating the counter moves from 0 done and 3 to go to 1 done and 2 to go.
        assertTrue(AppHost.waitFor(10_000) { "请选择下一个专题（已上1节，待上2节）" in texts(room.requireView()) })
        // containsAll lets the server hold more track types than these three for the first item.
        assertTrue(trackTypes(token(activity), items[0].id).containsAll(listOf("enter", "complete", "rating")))
    }

    @Test
    fun takeABreakAfterTwoTopics() {
        val activity = signIn()
        val items = schedule(token(activity)).arrangements!!
        // Two "complete" tracks posted at offset 0 make the app count two topics as done, so
        // entering leads to the break screen instead of the lesson selector.
        completeOnServer(token(activity), items.take(2))
        enterFromHome(activity)
        assertTrue(AppHost.waitFor(10_000) { at(activity, R.id.breaktimeFragment) })
        assertFalse(activity.findViewById<View>(R.id.bottom_nav).isShown) // the classroom's end leaves the bar hidden here
        val view = top(activity).requireView()
        val alert = view.findViewById<TextView>(R.id.text_alert)
        assertTrue(alert.text.contains("成功学完2个专题啦"))
        // the break's wisdoms, pictures and music are in before it starts (its first pick comes with the start)
        val binder = (top(activity) as BreaktimeFragment).breaktimeFragmentBindings
        // The feature is a private field of the binder, read by reflection; renaming that field
        // breaks this line.
        val feature = BreaktimeBinder::class.java.getDeclaredField("feature").apply { isAccessible = true }.get(binder) as BreaktimeFeature
        assertTrue(AppHost.waitFor { feature.state.wisdoms.isNotEmpty() })
        view.findViewById<View>(R.id.btn_confirm).performClick()
        val wisdom = view.findViewById<TextView>(R.id.text_top)
        // Either of the two texts is accepted, since the test does not fix which one is picked.
        assertTrue(AppHost.waitFor { wisdom.text.toString() in listOf("学而不思则罔，思而不学则殆。", "千里之行，始于足下。") })
        // The prefix matches 09:50 to 09:59, so the countdown has started and ticked, all within
        // its first ten seconds.
        assertTrue(AppHost.waitFor { view.findViewById<TextView>(R.id.text_countdown).text.startsWith("09:5") })
        view.findViewById<View>(R.id.btn_stop).performClick()
        // Stopping first asks in the same alert view; the next confirm click is the one that gives
        // up the break.
        assertTrue(alert.text.startsWith("确定要放弃本次课间休息吗"))
        view.findViewById<View>(R.id.btn_confirm).performClick()
        // back in the classroom, which goes on with the one lesson left
        assertTrue(AppHost.waitFor { at(activity, R.id.classroomFragment) })
        // The break is popped, not left under the classroom, so back does not return to it.
        assertFalse(AppHost.nav(activity).backStack.any { it.destination.id == R.id.breaktimeFragment })
        // items[2] is the third lesson, the only one of the three not yet completed.
        assertTrue(AppHost.waitFor(10_000) { lessonStatus(activity) == items[2].lesson.name })
    }

    @Test
    fun finishTheLastLessonOfTheDay() {
        val activity = signIn()
        val token = token(activity)
        val before = schedule(token)
        completeOnServer(token, before.arrangements!!.take(2))
        enterFromHome(activity)
        assertTrue(AppHost.waitFor(10_000) { at(activity, R.id.breaktimeFragment) })
        // Declining the break goes straight on to the classroom with the last lesson.
        top(activity).requireView().findViewById<View>(R.id.btn_cancel).performClick() // no break now
        assertTrue(AppHost.waitFor(10_000) { at(activity, R.id.classroomFragment) && lessonStatus(activity) == before.arrangements!![2].lesson.name })
        rateWhenAsked(activity)
        assertTrue(AppHost.waitFor(10_000) { at(activity, R.id.remindExitClassroomDialog) })
        val dialog = top(activity).requireView()
        assertTrue(AppHost.waitFor { dialog.findViewById<View>(R.id.layout_evaluation).isShown })
        assertEquals("0", dialog.findViewById<TextView>(R.id.text_count).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.text_dur).text.endsWith("分钟"))
        // the schedule is done on the server, and one lesson credit is used
        val after = schedule(token)
        // The same schedule is now completed; with e.g. 5 credits before, 4 remain after.
        assertEquals(before.id, after.id)
        assertEquals("completedAndPaid", after.status)
        assertEquals(before.remainCouponCount - 1, after.remainCouponCount)
        dialog.findViewById<View>(R.id.btn_cancel).performClick() // 查看报告
        assertTrue(AppHost.waitFor { at(activity, R.id.reportAfterLessonFragment) })
        assertFalse(activity.findViewById<View>(R.id.bottom_nav).isShown)
        // The graph's own id sits at the root of the back stack and is filtered out; only home and
        // the report remain, so the classroom and the dialog were popped.
        assertEquals(listOf(R.id.customizationV2Fragment, R.id.reportAfterLessonFragment),
            AppHost.nav(activity).backStack.map { it.destination.id }.filter { it != AppHost.nav(activity).graph.id })
    }

    @Test
    fun readThePostClassReport() {
        // Two hours ahead is outside the lesson window, so home shows the report's "查看" button
        // rather than the enter card.
        AppHost.server.lessonStartsIn(2 * 3600_000L)
        val activity = signIn()
        assertTrue(AppHost.waitFor { find(top(activity).requireView(), "查看") != null })
        find(top(activity).requireView(), "查看")!!.performClick()
        assertTrue(AppHost.waitFor { at(activity, R.id.reportAfterLessonFragment) })
        val report = top(activity).requireView()
        // the new student's last lesson day: yesterday's lesson, rated, with one of two answers right
        assertTrue(AppHost.waitFor { "学习 25 分钟，答题 2 道，答对 1 道。" in texts(report) })
        assertTrue(texts(report).any { it.startsWith("正确率") })
        assertTrue("积极性\n中" in texts(report)) // the server's value for two answers
        // the lesson's events open under its header 1.5 s after loading: five tracks, two answers and the rating
        val list = report.findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as FlexibleAdapter<*>
        fun events() = (0 until adapter.itemCount).count { adapter.getItem(it) is ReportEventItem }
        // Eight event rows are the five tracks, the two answers and the rating; waitFor also
        // covers the 1.5 s delay before they open.
        assertTrue(AppHost.waitFor { events() == 8 })
        // Scrolling makes the RecyclerView bind those rows, since texts only collects views that
        // are shown.
        list.scrollToPosition((0 until adapter.itemCount).first { adapter.getItem(it) is ReportEventHeaderItem })
        assertTrue(AppHost.waitFor { "二次函数的性质" in texts(report) })
        list.scrollToPosition(adapter.itemCount - 1)
        assertTrue(AppHost.waitFor { texts(report).any { it.startsWith("课程评价") } })
        // 只看错题 leaves the wrong answer alone
        list.scrollToPosition((0 until adapter.itemCount).first { adapter.getItem(it) is ReportAfterLessonTabItem })
        // The tab layout exists only after the tab item's row has been bound.
        assertTrue(AppHost.waitFor { report.findViewById<TabLayout>(R.id.tab_layout) != null })
        report.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // The second tab keeps just the one wrongly answered question.
        assertTrue(AppHost.waitFor { events() == 1 })
    }

    @Test
    @Config(qualifiers = "h1000dp") // Mine's portal items on the screen
    fun openThePreClassReport() {
        AppHost.server.lessonStartsIn(2 * 3600_000L)
        // The tall h1000dp screen keeps Mine's portal items laid out, so Screens can reach the
        // voucher entry.
        val activity = Screens.mine(signIn())
        // the portal's voucher page leads there (the bridge's navigateTo takes the graph's global action)
        val url = Screens.pageOpens(activity, "代金券", "action_global_reportBeforeLessonFragment")
        // The page's source is fetched over HTTP to check that it calls the bridge with the
        // graph's global action.
        assertTrue(URL(url).readText().contains("app('navigateTo', 'action_global_reportBeforeLessonFragment')"))
        assertTrue(AppHost.waitFor { at(activity, R.id.reportBeforeLessonFragment) })
        assertEquals(activity.getString(R.string.title_report_before_lesson), activity.title)
        val toolbar = top(activity).requireView().findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(AppHost.waitFor { at(activity, R.id.mineFragment) })
    }
}
