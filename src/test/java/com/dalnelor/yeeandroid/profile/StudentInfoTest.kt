package com.dalnelor.yeeandroid.profile

import android.view.View
import android.widget.EditText
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudentInfoTest {
    /** Opened from Mine's header: shows the student, saves a new nickname, and Save goes back to Mine. */
    @Test
    fun profileFromMineShowsTheStudentAndSavesANewNickname() {
        val s = ProfileScreens(complete = true)
        s.activity.findViewById<View>(R.id.mineFragment).performClick()
        assertTrue(AppHost.waitFor(3000) { s.at(R.id.mineFragment) })
        s.open(R.id.header, R.id.studentInfoFragment)
        assertEquals(listOf(AppHost.phone, "第一中学", "八年级", "3班", "巩固提升", "90"),
            listOf(R.id.text_phone, R.id.text_school, R.id.text_grade, R.id.text_class, R.id.text_stage, R.id.text_current).map(s::text))
        assertEquals(ProfileScreens.serverUser(AppHost.phone)!!.nickname, s.text(R.id.text_name))
        s.view<EditText>(R.id.text_name).setText("李小明")
        assertTrue(AppHost.waitFor { s.feature.state.student?.nickname == "李小明" }) // the app has re-read the student
        assertEquals("李小明", ProfileScreens.serverUser(AppHost.phone)!!.nickname)
        s.activity.findViewById<View>(R.id.save_btn).performClick()
        assertTrue(AppHost.waitFor(3000) { s.at(R.id.mineFragment) })
    }

    /** The completeness check: a new account is sent from home to its profile, and Save names the first missing field. */
    @Test
    fun incompleteProfileIsSentHereAndSaveStays() {
        val s = ProfileScreens()
        assertEquals(R.id.customizationV2Fragment, s.nav.previousBackStackEntry?.destination?.id)
        s.activity.findViewById<View>(R.id.save_btn).performClick()
        AppHost.waitFor(500) { false }
        assertEquals("请选择学校", s.toast())
        assertTrue(s.at(R.id.studentInfoFragment))
    }

    /** A complete profile stays home; opened from home's student card, its Save goes on to the destination the code names. */
    @Test
    fun completeProfileStaysHomeAndSaveGoesOn() {
        val s = ProfileScreens(complete = true)
        AppHost.waitFor(2000) { false }
        assertTrue(s.at(R.id.customizationV2Fragment))
        s.openFromHome()
        s.activity.findViewById<View>(R.id.save_btn).performClick()
        assertTrue(AppHost.waitFor(3000) { s.at(R.id.testClassroomFragment) })
    }
}
