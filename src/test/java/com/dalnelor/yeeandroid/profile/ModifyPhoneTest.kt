/*
 * Tests of changing the phone from the profile. changePhone opens the dialog, types a new number,
 * and has the app request a code. It then reads that code from the test server and types it back,
 * either correct or off by one. The tests then submit and compare the profile with the server's
 * users, looked up by both the old and the new phone.
 */
package com.dalnelor.yeeandroid.profile

import android.view.View
import android.widget.EditText
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.result.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModifyPhoneTest {
    /** Opens the dialog, asks a code for a new phone and enters it (or, when [wrong], another); returns the new phone. */
    private fun ProfileScreens.changePhone(wrong: Boolean): String {
        open(R.id.layout_phone, R.id.modifyPhoneDialog)
        assertEquals("当前号码：${AppHost.phone}", text(R.id.text_phone))
        // The new number is 137 followed by the last eight digits of the current one, so it has
        // eleven digits. It differs from the current phone unless that phone already starts with
        // 137.
        val phone = "137" + AppHost.phone.takeLast(8)
        view<EditText>(R.id.edit_phone).setText(phone)
        assertTrue(AppHost.waitFor(2000) { view<View>(R.id.btn_captcha).isEnabled })
        view<View>(R.id.btn_captcha).performClick()
        // The code is read from the test server's record for this phone, so the wait ends only
        // once the request has reached the server.
        assertTrue(AppHost.waitFor(3000) { AppHost.server.lastCode(phone) != null })
        val code = AppHost.server.lastCode(phone)!!.toInt()
        // A wrong code is the right one plus one, wrapped at a million so it keeps six digits:
        // 999999 becomes 000000. %06d pads with leading zeros, so 42 is typed as 000042.
        view<EditText>(R.id.edit_captcha).setText("%06d".format(if (wrong) (code + 1) % 1_000_000 else code))
        assertTrue(AppHost.waitFor(2000) { view<View>(R.id.btn_modify).isEnabled })
        return phone
    }

    @Test
    fun newPhoneIsVerifiedAndSaved() {
        val s = ProfileScreens()
        val phone = s.changePhone(false)
        s.submit()
        assertEquals(phone, s.text(R.id.text_phone))
        assertEquals(AppHost.username, ProfileScreens.serverUser(phone)!!.username)
        // After a successful change, no server user is found under the old phone.
        assertNull(ProfileScreens.serverUser(AppHost.phone))
    }

    /** A wrong code fails the verification: the phone stays, and the dialog stays open with Submit enabled. */
    @Test
    fun wrongCodeLeavesThePhone() {
        val s = ProfileScreens()
        val phone = s.changePhone(true)
        s.view<View>(R.id.btn_modify).performClick()
        // The click is made here instead of through submit(), which waits for the dialog to close;
        // here the dialog stays open, and the failure shows in the feature's studentResult.
        assertTrue(AppHost.waitFor { s.feature.state.studentResult is ResultState.Failure })
        assertTrue(s.at(R.id.modifyPhoneDialog))
        assertTrue(s.view<View>(R.id.btn_modify).isEnabled)
        assertNull(ProfileScreens.serverUser(phone))
        assertEquals(AppHost.username, ProfileScreens.serverUser(AppHost.phone)!!.username)
    }
}
