/*
 * Checks the grade-and-class dialog on a new account's profile: two wheel spins, the dialog's
 * combined label, the profile rows after submit, and the user the server stores.
 */
package com.dalnelor.yeeandroid.profile

import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModifyClassTest {
    @Test
    fun gradeAndClassAreSavedAndShownOnTheProfile() {
        val s = ProfileScreens()
        s.open(R.id.layout_grade, R.id.modifyClassDialog)
        s.spin(R.id.wheel_grade, 3)
        s.spin(R.id.wheel_class, 4)
        assertEquals("初三年级 5班", s.text(R.id.text_grade_and_class))
        s.submit()
        assertEquals(listOf("九年级", "5班", "中考冲刺"), listOf(R.id.text_grade, R.id.text_class, R.id.text_stage).map(s::text))
        val user = ProfileScreens.serverUser(AppHost.phone)!!
        // The dialog's 初三年级 is shown on the profile as 九年级 and stored as grade 9. Class 5班 is
        // stored as the string "5".
        assertEquals(9 to "5", user.grade to user.clazz)
    }
}
