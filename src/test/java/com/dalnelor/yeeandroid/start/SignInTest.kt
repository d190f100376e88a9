/*
 * Drives login end to end: it types the phone, asks for a code, reads the code the test server
 * issued, and submits. The tests cover registering and reaching home, a wrong code, and a phone
 * with two accounts that shows the account chooser. Each test instance gets its own phone number,
 * so the server starts with no account for it unless the test creates one. reachedHome also
 * accepts the profile editor that home forwards to.
 */
package com.dalnelor.yeeandroid.start

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.data.network.CaptchasAPI
import com.dalnelor.data.network.UsersAPI
import com.dalnelor.data.network.bodies.CreateCaptchaBody
import com.dalnelor.data.network.bodies.VerifyCaptchaBody
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    private lateinit var activity: MainActivity
    /**
     * The number is "138" plus eight digits taken from the microsecond clock modulo 10^8. For
     * example, a nanoTime of 123456789012345 becomes 123456789012, then 56789012, giving
     * "13856789012".
     */
    private val phone = "138%08d".format(System.nanoTime() / 1000 % 100_000_000)
    /**
     * Lazy, so the API is built only when a test uses it.
     */
    private val users by lazy { api(UsersAPI::class.java) }

    /** Login with the phone typed in, the code asked for and the printed code typed in; then submitted. */
    private fun signIn(code: (String) -> String = { it }) {
        activity = startApp()
        assertTrue(AppHost.waitFor { AppHost.nav(activity).currentDestination?.id == R.id.loginFragment })
        val login = activity.currentFragment!!.requireView()
        login.findViewById<EditText>(R.id.edit_phone).setText(phone)
        val getCode = login.findViewById<Button>(R.id.btn_captcha)
        assertTrue(AppHost.waitFor { getCode.isEnabled })
        // Recording the previous code lets the wait below tell a newly issued code from a stale
        // one.
        val earlier = AppHost.server.lastCode(phone)
        getCode.performClick()
        assertTrue(AppHost.waitFor { AppHost.server.lastCode(phone).let { it != null && it != earlier } })
        login.findViewById<EditText>(R.id.edit_captcha).setText(code(AppHost.server.lastCode(phone)))
        val submit = login.findViewById<Button>(R.id.btn_login)
        // The submit button is enabled only once both inputs are accepted, so the test waits for
        // it.
        assertTrue(AppHost.waitFor { submit.isEnabled })
        submit.performClick()
    }

    /** Home, or the profile editor that home sends a student with an incomplete profile on to. */
    private fun reachedHome(): Boolean {
        val nav = AppHost.nav(activity)
        // Checking the previous back-stack entry confirms that the editor was reached from home
        // and not from somewhere else.
        return AppHost.waitFor { nav.currentDestination?.id == R.id.studentInfoFragment } &&
            nav.previousBackStackEntry?.destination?.id == R.id.customizationV2Fragment
    }

    @Test
    fun signInWithThePrintedCodeRegistersTheAccountAndReachesHome() {
        signIn()
        assertTrue(reachedHome())
        // The account chooser is expected on the way even when registration created a single
        // account.
        assertTrue(R.id.selectUserDialog in seen)
        val registered = users.getUsers(null, phone).blockingGet().data.single().username
        assertEquals(registered, storedToken().username)
    }

    @Test
    fun aWrongCodeShowsTheErrorAndStaysOnLogin() {
        // Always types a wrong code: "111111" if the printed code is "000000", and "000000"
        // otherwise.
        signIn { if (it == "000000") "111111" else "000000" }
        assertTrue(AppHost.waitFor { toast() == "无效的验证码" })
        assertEquals(R.id.loginFragment, AppHost.nav(activity).currentDestination?.id)
    }

    @Test
    fun aPhoneWithTwoAccountsListsThemAndSignsInTheChosenOne() {
        // two children's accounts on this phone, registered as the app registers one
        val captchas = api(CaptchasAPI::class.java)
        // The same captcha and user calls the app makes: request a code, verify it for a phone
        // token, then create two users.
        captchas.createCaptcha(CreateCaptchaBody(phone)).blockingAwait()
        val phoneToken = captchas.verifyCaptcha(VerifyCaptchaBody(phone, AppHost.server.lastCode(phone))).blockingFirst().data
        repeat(2) { users.createUserV2(phoneToken.authHeader).blockingAwait() }
        // Index 1 is the second account in the server's order, which the test expects at list
        // position 1.
        val second = users.getUsers(null, phone).blockingGet().data[1].username

        signIn()
        val nav = AppHost.nav(activity)
        assertTrue(AppHost.waitFor { nav.currentDestination?.id == R.id.selectUserDialog })
        val list = activity.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.list)
        assertTrue(AppHost.waitFor { list.visibility == View.VISIBLE && list.adapter?.itemCount == 2 })
        // The holder may not be bound yet, so the test waits; the result is ignored because the !!
        // below fails anyway if it never appears.
        AppHost.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(reachedHome())
        assertEquals(second, storedToken().username)
    }
}
