/*
 * Tests of the score dialog on a new account's profile. The current and target wheels are dragged
 * by whole items and read back. The saved values are then checked on the profile rows and on the
 * server's user.
 */
package com.dalnelor.yeeandroid.profile

import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModifyScoreTest {
    @Test
    fun scoresAreSavedAndShownOnTheProfile() {
        val s = ProfileScreens()
        s.open(R.id.layout_current, R.id.modifyScoreDialog)
        s.spin(R.id.wheel_subjectivity, 12)
        s.spin(R.id.wheel_expectation, -3)
        s.submit()
        assertEquals("60" to "85", s.text(R.id.text_current) to s.text(R.id.text_expectation))
        val math = ProfileScreens.serverUser(AppHost.phone)!!
        // The server holds the two scores as integers, while the profile rows show them as text.
        assertEquals(60 to 85, math.currentScoreBySubject to math.expectationScoreBySubject)
    }

    /** The target wheel offers only scores from the current one up; a target left below it moves up to 100. */
    @Test
    fun targetNeverFallsBelowCurrent() {
        val s = ProfileScreens()
        s.open(R.id.layout_expectation, R.id.modifyScoreDialog)
        s.spin(R.id.wheel_expectation, -10)
        assertEquals(50, s.selected(R.id.wheel_expectation))
        s.spin(R.id.wheel_subjectivity, 14)
        // Moving the current score to 70 leaves the target of 50 below it, so the target jumps to
        // 100.
        assertEquals(70 to 100, s.selected(R.id.wheel_subjectivity) to s.selected(R.id.wheel_expectation))
        s.spin(R.id.wheel_expectation, -20)
        // Twenty steps down from 100 stop at 70, the lowest target the wheel now offers. The
        // submit below then saves equal current and target scores.
        assertEquals(70, s.selected(R.id.wheel_expectation))
        s.submit()
        assertEquals("70" to "70", s.text(R.id.text_current) to s.text(R.id.text_expectation))
    }
}
