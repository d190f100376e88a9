/*
 * Robolectric tests of the points screen reached from Mine. Each test opens Mine with
 * Screens.mine, taps the points item and waits on the nav destination before it reads any views.
 * The first test checks the seeded balance and both trade lists. The second opens the rules dialog
 * and closes it from its own window.
 */
package com.dalnelor.yeeandroid.mine

import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The student's points: the balance, the trade history and the rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class PointsTest {
    @Test
    fun pointsShowTheServersBalanceAndTrades() {
        val act = Screens.mine()
        Screens.tap(act, "我的积分")
        // Waiting for "+200 积分" as well as the destination holds the reads below until the trades
        // have loaded, not just the screen.
        assertTrue(AppHost.waitFor { Screens.at(act) == R.id.pointsFragment && Screens.shows(act, "+200 积分") })
        // seeded trades: +200 新人奖励, +50 and +30 课后红包, -100 for a coupon: 180 left, 100 used
        val income = Screens.texts(act)
        assertTrue(income.containsAll(listOf("180", "已使用积分：100", "收入明细", "消耗记录")))
        // Keeping only texts that end in " 积分" drops the balance "180" and the tab labels. The
        // list comparison also checks order, so the rows must be drawn +30, then +50, then +200.
        assertEquals(listOf("+30 积分", "+50 积分", "+200 积分"), income.filter { it.endsWith(" 积分") })
        Screens.tap(act, "消耗记录")
        assertTrue(AppHost.waitFor { Screens.texts(act).any { it.startsWith("兑换提分课时券\n消耗时间：") } })
        assertTrue(Screens.shows(act, "100 积分"))
    }

    @Test
    fun theRulesDialogOpensAndCloses() {
        val act = Screens.mine()
        Screens.tap(act, "我的积分")
        AppHost.waitFor { Screens.at(act) == R.id.pointsFragment }
        act.findViewById<android.view.View>(R.id.img_question).performClick()
        assertTrue(AppHost.waitFor { Screens.at(act) == R.id.pointRulesDialog && Screens.shows(act, "积分规则") })
        // The dialog is drawn in a window of its own, so its close button is looked up in the last
        // window WindowManagerGlobal holds, not in the activity.
        android.view.WindowManagerGlobal.getInstance().windowViews.last().findViewById<android.view.View>(R.id.img_close).performClick()
        assertTrue(AppHost.waitFor { Screens.at(act) == R.id.pointsFragment })
    }
}
