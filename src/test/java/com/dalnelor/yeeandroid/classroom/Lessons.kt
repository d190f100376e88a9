package com.dalnelor.yeeandroid.classroom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalnelor.data.network.LessonListAPI
import com.dalnelor.data.network.LessonListTracksAPI
import com.dalnelor.data.network.bodies.CreateLessonListTrack
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.Schedule
import com.dalnelor.data.network.models.waitlists.LessonlistsItem
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.di.AppModule
import com.dalnelor.yeeandroid.features.classroom.ClassroomFragment
import com.dalnelor.yeeandroid.features.main.MainActivity
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** What the classroom tests share: the student's side of the server, and finding the screens' views. */
object Lessons {
    private val retrofit by lazy { AppModule().run { provideRetrofit(provideGson(), OkHttpClient()) } }
    val lessonList: LessonListAPI by lazy { retrofit.create(LessonListAPI::class.java) }

    fun <T> api(type: Class<T>): T = retrofit.create(type)

    fun token(activity: MainActivity): JWTToken = activity.userFeature.state.authToken!!

    fun schedule(token: JWTToken): Schedule = lessonList.getSchedule(token.authHeader, token.studentId).blockingGet().data

    /** The lessons finished elsewhere (another device): a complete track for each, now. */
    fun completeOnServer(token: JWTToken, items: List<LessonlistsItem>) =
        api(LessonListTracksAPI::class.java).createLessonListTrack(token.authHeader, token.username,
            items.map { CreateLessonListTrack(lessonListId = it.id, type = "complete", lessonId = it.lesson.id, submitted = Date(), offset = 0) })
            .blockingAwait()

    /** Types of the tracks the server holds for one lesson-list item (from the post-class report). */
    fun trackTypes(token: JWTToken, itemId: String): List<String> =
        lessonList.getPostClassReportV2(token.studentId).blockingGet().data.reportItems
            .filter { it.LessonListId == itemId }.flatMap { it.events }.mapNotNull { it.track?.type }

    fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** The text of the last toast, also when it was shown with a view of its own (ToastUtils). */
    fun toast(): String? = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { firstText(it) }

    private fun firstText(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }

    fun find(view: View, text: String): View? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The screen on top: the last fragment of the nav host (a dialog destination included). */
    fun top(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.fragments.last()

    fun at(activity: MainActivity, destination: Int) = AppHost.nav(activity).currentDestination?.id == destination

    fun classroom(activity: MainActivity) = top(activity) as ClassroomFragment

    fun lessonStatus(activity: MainActivity): String =
        classroom(activity).requireView().findViewById<TextView>(R.id.text_lesson_status).text.toString()

    /** Home's "上课" (enter the classroom) card button; inside the lesson window MainActivity may first put up the class reminder, which is closed. */
    fun enterFromHome(activity: MainActivity) {
        assertTrue(AppHost.waitFor {
            if (at(activity, R.id.remindEnterClassroomDialog)) top(activity).requireView().findViewById<View>(R.id.btn_cancel).performClick()
            at(activity, R.id.customizationV2Fragment) && find(top(activity).requireView(), "上课") != null
        })
        find(top(activity).requireView(), "上课")!!.performClick()
    }
}
