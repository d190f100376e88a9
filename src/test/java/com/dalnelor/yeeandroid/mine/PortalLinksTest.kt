/*
 * Tests of Mine items that open a portal web page. Screens.pageOpens taps the item, runs
 * WebActivity, makes the page call the bridge's navigateTo with an action name, and passes the
 * activity's result back to Mine. Mine must then land on the fragment that action names. Each test
 * also fetches the page from the test server and checks that its script names the same action.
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
import java.net.URL

/** Screens the portal's pages open in the app: the coupon list, the promotion and the membership centre. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class PortalLinksTest {
    @Test
    fun theVoucherPageOpensTheCouponList() {
        val act = Screens.mine()
        val url = Screens.pageOpens(act, "代金券", "action_mineFragment_to_couponsFragment")
        // Only the prefix is compared, because the token follows as a query after the hash route.
        assertTrue(url.startsWith(AppHost.server.baseUrl() + "yee/#/myVoucher?token="))
        // readText fetches the page over HTTP from the test server, so the action sent through the
        // bridge is one the page's own script can send.
        assertTrue(URL(url).readText().contains("app('navigateTo', 'action_mineFragment_to_couponsFragment')"))
        assertTrue(AppHost.waitFor { Screens.at(act) == R.id.couponsFragment && Screens.shows(act, "作业分析券") })
        // the valid ones: two lesson coupons and one homework coupon, not the used report coupon
        assertEquals(listOf("提分课时券", "提分课时券", "作业分析券"), Screens.texts(act).filter { it.endsWith("券") && it != act.getString(R.string.coupons) })
        // a coupon is used on a lesson pack
        Screens.tap(act, "作业分析券")
        assertTrue(AppHost.waitFor { Screens.at(act) == R.id.lessonPackFragment })
    }

    @Test
    fun theInvitePageOpensThePromotion() {
        val act = Screens.mine()
        val url = Screens.pageOpens(act, "邀请有礼", "action_mineFragment_to_promotionFragment")
        assertTrue(URL(url).readText().contains("app('navigateTo', 'action_mineFragment_to_promotionFragment')"))
        assertTrue(AppHost.waitFor { Screens.at(act) == R.id.promotionFragment && Screens.shows(act, act.getString(R.string.promotion)) })
    }

    @Test
    fun theInvitePageOpensTheMembershipCentre() {
        val act = Screens.mine()
        // The same invite item opens both the promotion and the membership centre; only the action
        // sent through the bridge decides where Mine goes.
        val url = Screens.pageOpens(act, "邀请有礼", "action_mineFragment_to_vipFragment")
        assertTrue(URL(url).readText().contains("app('navigateTo', 'action_mineFragment_to_vipFragment')"))
        assertTrue(AppHost.waitFor { Screens.at(act) == R.id.vipFragment && Screens.shows(act, act.getString(R.string.membership_center)) })
    }
}
