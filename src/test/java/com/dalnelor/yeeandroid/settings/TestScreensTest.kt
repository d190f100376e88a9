/*
 * Covers test screens reached from home. The test classroom's video player is checked through its
 * offset text. The classroom layout test's player box must fit 16:9 on both tall and wide screens,
 * and the shop tab must show its own title. Helpers repeat the taps a user makes, starting from
 * Go.home.
 */
package com.dalnelor.yeeandroid.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TestScreensTest {
    /**
     * Turns text such as "offset: 123456 ms" into 123456. Any other text becomes -1.
     */
    private fun offset(act: MainActivity) =
        act.findViewById<TextView>(R.id.text_offset).text.removePrefix("offset: ").removeSuffix(" ms").toString().toLongOrNull() ?: -1

    /** Home → the student card → the profile → 保存, which goes on to the test classroom when no destination was asked. */
    private fun testClassroom(): MainActivity {
        val act = Go.home()
        // The home card shows the student's nickname, so tapping that text opens the profile.
        Go.tap(act, act.userFeature.state.student!!.nickname!!)
        // Also waits for the save button so that findViewById below finds it.
        AppHost.waitFor { Go.dest(act) == R.id.studentInfoFragment && act.findViewById<View>(R.id.save_btn) != null }
        act.findViewById<View>(R.id.save_btn).performClick()
        AppHost.waitFor { Go.dest(act) == R.id.testClassroomFragment }
        return act
    }

    @Test
    fun testClassroomPlaysTheVideoTheServerNames() {
        val act = testClassroom()
        // -1 means the offset text does not yet hold a number.
        assertEquals(-1, offset(act))

        Go.tap(act, "答对")

        // More than 1000 ms played shows the video is advancing.
        assertTrue(AppHost.waitFor { offset(act) > 1000 })
    }

    @Test
    fun pauseHoldsThePositionAndAnAccurateSeekLandsOnTheTypedOffset() {
        val act = testClassroom()
        Go.tap(act, "答错")
        // Waits until playback has started, so the pause acts on a running player.
        AppHost.waitFor { offset(act) > 0 }

        Go.tap(act, "暂停")
        assertEquals("播放", act.findViewById<TextView>(R.id.btn_pause_or_start).text)
        act.findViewById<EditText>(R.id.edit_seekto).setText("123456")
        Go.tap(act, "精准跳转")
        // An accurate seek must land exactly on the typed 123456 ms.
        assertTrue(AppHost.waitFor { offset(act) == 123456L })
        // One idle second while paused, after which the offset must still be 123456.
        AppHost.waitFor(1000) { false }
        assertEquals(123456L, offset(act))

        Go.tap(act, "播放")
        // Resuming must move the offset past the seek point.
        assertTrue(AppHost.waitFor { offset(act) > 123456L })
    }

    /** From home, the sheets tab, then the Mine tab and its last item, 课堂动画测试. */
    private fun classroomLayoutTest(): MainActivity {
        val act = Go.home()
        Go.tab(act, R.id.mineFragment)
        val items = act.findViewById<RecyclerView>(R.id.list)
        AppHost.waitFor { items.adapter!!.itemCount > 0 }
        // The wanted item is the last row, so scrolling to it lets the RecyclerView bind it before
        // the search, which sees only shown views.
        items.scrollToPosition(items.adapter!!.itemCount - 1)
        AppHost.waitFor { Go.shown(items, "课堂动画测试") != null }
        Go.tap(act, "课堂动画测试")
        AppHost.waitFor { Go.dest(act) == R.id.classroomAnimTest }
        return act
    }

    @Test
    fun classroomLayoutTestCentresA16To9PlayerOnATallScreen() {
        val act = classroomLayoutTest()
        val metrics = act.resources.displayMetrics
        val player = act.findViewById<View>(R.id.player).layoutParams as android.widget.FrameLayout.LayoutParams
        assertEquals(metrics.widthPixels, player.width)
        // On the default tall screen the player takes the full width and width × 9 / 16 in height,
        // with integer division. For example, 1080 px wide gives 607.
        assertEquals(metrics.widthPixels * 9 / 16, player.height)
        // Vertical centring: half of the leftover height goes above the player.
        assertEquals((metrics.heightPixels - player.height) / 2, player.topMargin)
    }

    @Test
    @Config(qualifiers = "w800dp-h360dp")
    fun classroomLayoutTestTrimsTheWidthOnAWideScreen() {
        val act = classroomLayoutTest()
        val metrics = act.resources.displayMetrics
        val player = act.findViewById<View>(R.id.player).layoutParams as android.widget.FrameLayout.LayoutParams
        assertEquals(metrics.heightPixels, player.height)
        // If heightPixels were 360, the width would be 640 and the left margin (800 − 640) / 2 =
        // 80.
        assertEquals(metrics.heightPixels * 16 / 9, player.width)
        assertEquals((metrics.widthPixels - player.width) / 2, player.leftMargin)
    }

    @Test
    fun growingUpPageShowsOnItsTab() {
        val act = Go.home()
        Go.tab(act, R.id.shopDetailFragment)
        // The shop tab's title must come from the string resource, and the bottom nav must stay
        // visible.
        assertEquals(act.getString(R.string.app_student_shopping_mall), act.title)
        assertTrue(act.findViewById<View>(R.id.bottom_nav).isShown)
    }
}
