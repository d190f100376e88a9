package com.dalnelor.yeeandroid.profile

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.dalnelor.data.network.UsersAPI
import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.di.AppModule
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.features.studentinfo.StudentInfoFragment
import com.dalnelor.yeeandroid.views.items.StudentInfoItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import okhttp3.OkHttpClient
import org.robolectric.shadows.ShadowToast

/**
 * The profile screens as a user meets them: a signed-in new account, which home sends on to its profile; or,
 * with [complete], an account whose profile is filled in, left at home.
 */
class ProfileScreens(complete: Boolean = false) {
    val activity: MainActivity = AppHost.launchSignedIn(complete).get()
    val nav = AppHost.nav(activity)

    init {
        if (!complete) check(AppHost.waitFor { at(R.id.studentInfoFragment) }) { "not sent to the profile: ${nav.currentDestination}" }
    }

    fun at(destination: Int) = nav.currentDestination?.id == destination

    /** The screen or dialog on top. */
    fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        .childFragmentManager.fragments.last()

    /** The app's account feature, as the profile screen holds it. */
    val feature: LoginFeature get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        .childFragmentManager.fragments.filterIsInstance<StudentInfoFragment>().single().userFeature

    fun <T : View> view(id: Int): T = top().requireView().findViewById(id)

    fun text(id: Int) = view<TextView>(id).text.toString()

    /** Taps a row or button, then waits for the given destination. */
    fun open(row: Int, destination: Int) {
        view<View>(row).performClick()
        check(AppHost.waitFor(3000) { at(destination) }) { "not at ${activity.resources.getResourceEntryName(destination)}" }
    }

    /** Taps the student card on home, which opens the profile. */
    fun openFromHome() {
        val list = view<RecyclerView>(R.id.list)
        val card = (list.adapter as FlexibleAdapter<*>).let { a -> (0 until a.itemCount).first { a.getItem(it) is StudentInfoItem } }
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 4000)
        list.findViewHolderForAdapterPosition(card)!!.itemView.performClick()
        check(AppHost.waitFor(3000) { at(R.id.studentInfoFragment) }) { "profile not opened: ${nav.currentDestination}" }
    }

    /** Drags the wheel by whole items (positive: to later items), as a finger does. */
    fun spin(wheel: Int, steps: Int) {
        val w = view<WheelPicker>(wheel)
        val dy = -steps * 36 * w.resources.displayMetrics.scaledDensity
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy))
            w.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 200f + y, 0))
    }

    fun selected(wheel: Int) = view<WheelPicker>(wheel).let { it.data[it.currentItemPosition] }

    /** Submits a dialog and waits until it has closed on the server's answer. */
    fun submit() {
        view<View>(R.id.btn_modify).performClick()
        check(AppHost.waitFor { at(R.id.studentInfoFragment) }) { "dialog still open: ${nav.currentDestination}" }
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    fun toast(): String? {
        fun find(v: View?): TextView? = v as? TextView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(ShadowToast.getLatestToast()?.view)?.text?.toString()
    }

    companion object {
        private val users by lazy {
            AppModule().run { provideRetrofit(provideGson(), OkHttpClient()) }.create(UsersAPI::class.java)
        }

        /** The student the server holds for a phone, read through the app's own API, or null. */
        fun serverUser(phone: String): User? = users.getUsers(phone, phone).blockingGet().data!!.singleOrNull()
    }
}
