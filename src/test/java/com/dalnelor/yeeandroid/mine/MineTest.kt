package com.dalnelor.yeeandroid.mine

import com.dalnelor.data.network.UsersAPI
import com.dalnelor.data.network.bodies.UpdateUserBody
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.di.AppModule
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The personal centre: the student, the menu, and the counts the server answers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MineTest {
    @Test
    fun mineShowsTheStudentItsItemsAndTheServersCounts() {
        val act = Screens.mine()
        // the seeded student: three valid coupons (a used one is not counted) and one pack still valid
        assertTrue(AppHost.waitFor { Screens.texts(act).containsAll(listOf("代金券", "3", "课时包", "1")) })
        val texts = Screens.texts(act)
        assertTrue(texts.contains("同学" + AppHost.phone.takeLast(4)))
        assertTrue(texts.contains("八年级-第一中学"))
        assertEquals(
            listOf("我的课程", "我的作业照片", "代金券", "课时包", "我的积分", "课后红包", "邀请有礼", "课堂动画测试"),
            Screens.titles(act)
        )
        // the settings menu of the toolbar
        act.findViewById<android.view.View>(R.id.action_settings).performClick()
        assertTrue(AppHost.waitFor { Screens.at(act) == R.id.settingFragment })
    }

    @Test
    fun aPureEditionSchoolHidesThePaidItems() {
        val first = AppHost.launchSignedIn()
        val token = first.get().userFeature.state.authToken!!
        // the student's school becomes one of the pure edition (a school the server keeps for it)
        AppModule().run { provideRetrofit(provideGson(), OkHttpClient()) }.create(UsersAPI::class.java)
            .updateUser(token.authHeader, AppHost.username,
                UpdateUserBody(token.userId, school = UpdateUserBody.SchoolInfo("明德纯净版中学", "天津市", "天津市")))
            .blockingAwait()
        first.pause().stop().destroy()
        val act = Screens.mine(AppHost.launch().get())
        assertTrue(AppHost.waitFor { Screens.shows(act, "八年级-明德纯净版中学") })
        AppHost.waitFor(1500) { false }
        val texts = Screens.texts(act)
        assertTrue(texts.containsAll(listOf("我的课程", "我的作业照片", "课堂动画测试")))
        for (paid in listOf("代金券", "课时包", "我的积分", "课后红包", "邀请有礼")) assertFalse(paid, texts.contains(paid))
    }
}
