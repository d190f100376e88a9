package com.dalnelor.yeeandroid.start

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.data.network.LessonListAPI
import com.dalnelor.data.network.SheetsAPI
import com.dalnelor.data.network.UsersAPI
import com.dalnelor.data.network.bodies.CreateSheetBody
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.views.items.BatchItem
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import eu.davidea.flexibleadapter.FlexibleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    private lateinit var home: View

    private fun signedIn(): MainActivity = AppHost.launchSignedIn().get().also { home = it.currentFragment!!.requireView() }

    /** The visible text of the view with this id somewhere on home ("" while it is not shown). */
    private fun text(id: Int): String {
        val list = home.findViewById<RecyclerView>(R.id.list)
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            AppHost.waitFor(100) { false }
            home.findViewById<TextView>(id)?.let { return it.text.toString() }
        }
        return ""
    }

    /** The task card with this title, once it is shown. */
    private fun card(title: String): View? {
        val list = home.findViewById<RecyclerView>(R.id.list)
        list.scrollToPosition(0)
        AppHost.waitFor(100) { false }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.text_task_name)?.text == title }
    }

    /** The day batches the home list holds. */
    private fun batches(): Int {
        val list = home.findViewById<RecyclerView>(R.id.list)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHost.waitFor(200) { false }
        // the batches item may be between layouts (not attached) while the list scrolls: none counted then
        return (home.findViewById<RecyclerView>(R.id.list_batch)?.adapter as FlexibleAdapter<*>?)?.currentItems?.count { it is BatchItem } ?: -1
    }

    @Test
    fun homeShowsTheStudentsScheduleProfileBatchesAndReportFromTheServer() {
        signedIn()
        val token = storedToken()
        val schedule = api(LessonListAPI::class.java).getSchedule(token.authHeader, token.userId).blockingGet().data
        val student = api(UsersAPI::class.java).getUsers(null, AppHost.phone).blockingGet().data.single()
        assertTrue(AppHost.waitFor { SimpleDateFormat("HH:mm").format(schedule.startTime!!) in text(R.id.text_starttime) })
        assertEquals(student.nickname, text(R.id.text_stu_name))
        assertTrue(text(R.id.text_stu_class).startsWith(student.school!!.name))
        // yesterday's homework photos, the one day of uploads a new student has
        assertTrue(AppHost.waitFor { batches() == 1 })
        // the report of yesterday's lesson is announced a few seconds after home shows
        assertTrue(AppHost.waitFor { card("课后学习报告已更新") != null })
    }

    @Test
    fun pullToRefreshLoadsFivePagesAndLoadMoreTheRest() {
        signedIn()
        assertTrue(AppHost.waitFor { batches() == 1 }) // home's first load is done: a refresh is not ignored
        // uploads on seven more days, one batch page each, as the upload service sends them
        val token = storedToken()
        val sheets = api(SheetsAPI::class.java)
        for (day in 2..8) sheets.createSheet(token.authHeader, token.username,
            CreateSheetBody("seed/sheet-1.png", "yee", Date(System.currentTimeMillis() - day * 86_400_000L))).blockingGet()
        val refresh = home.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        assertTrue(AppHost.waitFor { batches() == 5 })
        refresh.autoLoadMore()
        assertTrue(AppHost.waitFor { batches() == 8 })
    }

    @Test
    fun withNoLessonsLeftTheClassCardDoesNotEnterClass() {
        val activity = signedIn()
        val token = storedToken()
        val lessons = api(LessonListAPI::class.java)
        try {
            // each lesson ended uses one of the student's lessons; then the next one began a minute ago
            while (true) {
                AppHost.server.lessonStartsIn(-60_000)
                val schedule = lessons.getSchedule(token.authHeader, token.userId).blockingGet().data
                if (schedule.remainCouponCount <= 0) break
                lessons.changeScheduleStatus(token.authHeader, schedule.id).blockingAwait()
            }
            home.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
            assertTrue(AppHost.waitFor { card("上课中，请进入课堂") != null })
            card("上课中，请进入课堂")!!.findViewById<View>(R.id.btn_action).performClick()
            assertTrue(AppHost.waitFor { toast() == "课时不足，请先购买课时包" })
            assertEquals(R.id.customizationV2Fragment, AppHost.nav(activity).currentDestination?.id)
        } finally {
            AppHost.server.lessonStartsIn(10 * 60_000)
        }
    }
}
