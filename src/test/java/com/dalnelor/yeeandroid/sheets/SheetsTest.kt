/*
 * Checks paging in the sheets list. Ten extra sheets are created through the app's own Retrofit
 * SheetsAPI; the test then expects a first page of ten, two more after a pull-up past the end,
 * nothing more on a second pull-up, and the first page again after a pull-down refresh.
 * pullUpAtTheEnd performs the drag with real touch events on the refresh layout.
 */
package com.dalnelor.yeeandroid.sheets

import android.os.SystemClock
import android.view.MotionEvent
import com.dalnelor.data.network.SheetsAPI
import com.dalnelor.data.network.bodies.CreateSheetBody
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.di.AppModule
import com.dalnelor.yeeandroid.features.sheets.SheetsFragment
import com.dalnelor.yeeandroid.views.items.MySheetHeaderItem
import com.dalnelor.yeeandroid.views.items.MySheetItem
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SheetsTest {
    @Test
    fun morePagesLoadOnPullUpUntilTheLast() {
        val act = AppHost.launchSignedIn().get()
        val token = act.userFeature.state.authToken!!
        // Built from AppModule's Retrofit and Gson set-up, so the calls reach the same server as
        // the app, on a client of their own.
        val sheetsApi = AppModule().run { provideRetrofit(provideGson(), OkHttpClient()) }.create(SheetsAPI::class.java)
        // 2 * 24 * 3,600,000 ms is 172,800,000 ms, exactly 48 hours back.
        val twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600_000L
        for (i in 1..10) // ten more sheets from two days ago: with the two of yesterday, a page of ten and one of two
            // Sheets are spaced one minute apart (i * 60,000 ms) so their order is fixed;
            // blockingGet makes each creation finish before the screen loads.
            sheetsApi.createSheet(token.authHeader, token.username, CreateSheetBody("paged/$i.png", "yee", Date(twoDaysAgo + i * 60_000L))).blockingGet()
        AppHost.nav(act).navigate(R.id.action_homePageFragment_to_uploadFragment)
        val sheets = act.waitForScreen<SheetsFragment>()
        fun shown() = sheets.adapter.currentItems.filterIsInstance<MySheetItem>()
        assertTrue(AppHost.waitFor { shown().size == 10 })

        pullUpAtTheEnd(sheets)
        assertTrue(AppHost.waitFor { shown().size == 12 })
        val days = sheets.adapter.currentItems.filterIsInstance<MySheetHeaderItem>()
        assertEquals(2, days.size) // yesterday, then two days ago
        // The section of two days ago holds all ten seeded sheets only after the second page has
        // arrived.
        assertEquals(listOf(2, 10), days.map { sheets.adapter.getSectionItems(it).size })
        pullUpAtTheEnd(sheets) // nothing more to load
        // The condition is never true, so this is a plain one-second pause that gives any stray
        // load time to land before the count is checked.
        AppHost.waitFor(1000) { false }
        assertEquals(12, shown().size)
        // autoRefresh returns true when a refresh starts; the refresh replaces the list with the
        // first page, so the count drops back to ten.
        assertTrue(sheets.binding!!.refreshLayout.autoRefresh()) // a pull down still refreshes: the first page again
        assertTrue(AppHost.waitFor { shown().size == 10 })
    }

    /** Scrolls the list to its end and drags it further up with a finger. */
    private fun pullUpAtTheEnd(sheets: SheetsFragment) {
        val list = sheets.binding!!.listView
        list.scrollToPosition(sheets.adapter.itemCount - 1)
        // A 300 ms pause lets the scroll settle before the drag starts.
        AppHost.waitFor(300) { false }
        val layout = sheets.binding!!.refreshLayout
        val t = SystemClock.uptimeMillis()
        // Starts at 80% of the height and moves up 20 px ten times, 200 px in all, with events 16
        // ms apart and the release at 200 ms.
        var y = layout.height * 0.8f
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, y, 0))
        repeat(10) { y -= 20f; layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * it, MotionEvent.ACTION_MOVE, 100f, y, 0)) }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100f, y, 0))
    }
}
