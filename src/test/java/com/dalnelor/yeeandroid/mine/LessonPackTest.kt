package com.dalnelor.yeeandroid.mine

import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Buying lesson packs from Mine, their rules and the student's pack records. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class LessonPackTest {
    private fun packs(): MainActivity {
        val act = Screens.mine()
        Screens.tap(act, "课时包")
        AppHost.waitFor { Screens.at(act) == R.id.lessonPackFragment && Screens.shows(act, "¥99.00 购买") && Screens.shows(act, "交易记录") }
        return act
    }

    @Test
    fun anOrderedPackStaysUnpaid() {
        val act = packs()
        assertTrue(Screens.texts(act).containsAll(listOf("¥99.00 购买", "¥899.00 购买", "¥2999.00 购买")))
        Screens.tap(act, "¥899.00 购买")
        // the order is placed, the billing service leaves it unpaid: the app says the payment failed
        assertTrue(AppHost.waitFor { Screens.toast() == "订单支付失败" })
        assertEquals(listOf("2:unpaid"), AppHost.server.orders(AppHost.phone))
        // no pack was bought: the student still owns the one seeded pack, and every pack can be ordered again
        AppHost.waitFor(1000) { false }
        val texts = Screens.texts(act)
        assertEquals(1, texts.count { it.startsWith("体验课时包\n有效期至") })
        assertTrue(texts.containsAll(listOf("¥99.00 购买", "¥899.00 购买", "¥2999.00 购买")))
    }

    @Test
    fun theRulesDialogOpensAndCloses() {
        val act = packs()
        Screens.tap(act, "规则")
        assertTrue(AppHost.waitFor { Screens.at(act) == R.id.lessonPackRulesDialog })
        android.view.WindowManagerGlobal.getInstance().windowViews.last().findViewById<android.view.View>(R.id.img_close).performClick()
        assertTrue(AppHost.waitFor { Screens.at(act) == R.id.lessonPackFragment })
    }

    @Test
    fun packRecordsListPurchasesAndUse() {
        val act = packs()
        Screens.tap(act, "交易记录")
        assertTrue(AppHost.waitFor { Screens.at(act) == R.id.userLessonPackFragment && Screens.texts(act).any { it.startsWith("体验课时包\n购买时间") } })
        assertTrue(Screens.texts(act).containsAll(listOf("购买记录", "消耗记录", "¥99.00")))
        Screens.tap(act, "消耗记录")
        assertTrue(AppHost.waitFor { Screens.texts(act).any { it.startsWith("上次使用时间") } })
    }
}
