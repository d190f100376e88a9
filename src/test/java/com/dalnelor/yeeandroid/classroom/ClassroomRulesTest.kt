package com.dalnelor.yeeandroid.classroom

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.data.network.ChatAPI
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.classroom.Lessons.api
import com.dalnelor.yeeandroid.classroom.Lessons.at
import com.dalnelor.yeeandroid.classroom.Lessons.classroom
import com.dalnelor.yeeandroid.classroom.Lessons.enterFromHome
import com.dalnelor.yeeandroid.classroom.Lessons.find
import com.dalnelor.yeeandroid.classroom.Lessons.lessonList
import com.dalnelor.yeeandroid.classroom.Lessons.lessonStatus
import com.dalnelor.yeeandroid.classroom.Lessons.schedule
import com.dalnelor.yeeandroid.classroom.Lessons.texts
import com.dalnelor.yeeandroid.classroom.Lessons.toast
import com.dalnelor.yeeandroid.classroom.Lessons.token
import com.dalnelor.yeeandroid.classroom.Lessons.top
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.utils.result.DataState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The rules the classroom rests on: the entry checks, moving between lesson nodes, checking answers, the chat. */
@RunWith(RobolectricTestRunner::class)
class ClassroomRulesTest {
    private fun signIn() = AppHost.launchSignedIn().get()

    @After
    fun restore() {
        System.clearProperty("aliyun.player.duration")
        AppHost.server.lessonStartsIn(10 * 60_000L) // the server's own default
    }

    /** Home, in the lesson window; videos last [videoMillis]. Starts the first lesson of the selector. */
    private fun startFirstLesson(videoMillis: Long): MainActivity {
        System.setProperty("aliyun.player.duration", "$videoMillis")
        AppHost.server.lessonStartsIn(-60_000)
        val activity = signIn()
        enterFromHome(activity)
        assertTrue(AppHost.waitFor { at(activity, R.id.classroomFragment) && find(classroom(activity).requireView(), "开始学习") != null })
        find(classroom(activity).requireView(), "开始学习")!!.performClick()
        assertTrue(AppHost.waitFor { lessonStatus(activity) == "函数的概念" && classroom(activity).classroomFeature.state.playerState == 3 })
        return activity
    }

    @Test
    fun theEnterCardShowsOnlyInTheLessonWindow() {
        AppHost.server.lessonStartsIn(2 * 3600_000L)
        val first = AppHost.launchSignedIn()
        AppHost.waitFor(1000) { false }
        assertFalse("上课" in texts(top(first.get()).requireView()))
        first.pause().stop().destroy()
        AppHost.server.lessonStartsIn(-60_000) // the lesson time comes; the app is opened again
        val activity = AppHost.launch().get()
        enterFromHome(activity)
        assertTrue(AppHost.waitFor { at(activity, R.id.classroomFragment) })
    }

    @Test
    fun withoutALessonCreditTheClassroomStaysShut() {
        AppHost.server.lessonStartsIn(2 * 3600_000L)
        val first = AppHost.launchSignedIn()
        val token = token(first.get())
        // the student's lesson credits used up by finished sessions
        while (schedule(token).remainCouponCount > 0) {
            lessonList.changeScheduleStatus(token.authHeader, schedule(token).id).blockingAwait()
            AppHost.server.lessonStartsIn(2 * 3600_000L)
        }
        first.pause().stop().destroy()
        AppHost.server.lessonStartsIn(-60_000)
        val activity = AppHost.launch().get()
        ShadowToast.reset()
        enterFromHome(activity)
        assertTrue(AppHost.waitFor { toast() == "课时不足，请先购买课时包" })
        assertEquals(R.id.customizationV2Fragment, AppHost.nav(activity).currentDestination?.id)
    }

    @Test
    fun aTipIsPlayedAndBackReturnsToTheLesson() {
        val activity = startFirstLesson(4000)
        // at the lesson's end its tips are listed
        val tips = classroom(activity).requireView().findViewById<RecyclerView>(R.id.list_tips)
        assertTrue(AppHost.waitFor(10_000) { find(tips, "小提示：区间的写法") != null })
        var item = find(tips, "小提示：区间的写法")!!
        while (item.parent !== tips) item = item.parent as View
        item.performClick()
        assertTrue(AppHost.waitFor { lessonStatus(activity) == "小提示：区间的写法" })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHost.waitFor { lessonStatus(activity) == "函数的概念" })
        assertEquals(R.id.classroomFragment, AppHost.nav(activity).currentDestination?.id)
        // the lesson tree hashes: a node's children point back at it as their parent
        val node = (classroom(activity).classroomFeature.state.lessonNodeResult as DataState.Value).value
        val top = generateSequence(node) { it.parent }.last()
        assertTrue(top.children.isNotEmpty() && top in hashSetOf(top))
    }

    /** Plays the first lesson (100 s long) to its question at 90 s: its guide lesson plays, then the answer buttons show. */
    private fun reachTheQuestion(): MainActivity {
        val activity = startFirstLesson(100_000)
        System.setProperty("aliyun.player.duration", "3000") // the lessons reached from it are short
        for (second in 0 until 85) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(10)
        }
        // the mark at 90 s: the guide lesson is fetched while the clock goes on in small steps (the lesson ends at 100 s)
        assertTrue(AppHost.waitFor(15_000) { lessonStatus(activity) == "例题引导：函数的定义域" })
        val view = classroom(activity).requireView()
        assertTrue(AppHost.waitFor { view.findViewById<View>(R.id.btn_a).isShown && "请选择正确答案" in texts(view) })
        assertTrue(AppHost.waitFor { view.findViewById<View>(R.id.layout_solution).height > 0 }) // laid out
        return activity
    }

    /**
     * Ticks an option. The answer's picture is drawn off the main thread once the player's snapshot
     * is in; a device has drawn the option's tick animation on screen by then, here it is jumped to its end.
     */
    private fun choose(activity: MainActivity, option: Int) {
        System.setProperty("aliyun.player.duration", "100000") // the lesson played next lasts
        classroom(activity).requireView().findViewById<View>(option).performClick()
        classroom(activity).requireView().findViewById<View>(R.id.selecter_solutions).jumpDrawablesToCurrentState()
    }

    private fun solutionsOnServer(activity: MainActivity) =
        lessonList.getPostClassReportV2(token(activity).studentId).blockingGet().data.reportItems
            .flatMap { it.events }.mapNotNull { it.solution }.filter { it.question.id == "q1" }

    @Test
    fun aWrongAnswerLeadsToTheLessonOnThatMistake() {
        val activity = reachTheQuestion()
        ShadowToast.reset()
        choose(activity, R.id.btn_a) // the answer is B
        assertTrue(AppHost.waitFor { toast() == "答错了哦，再想想？" })
        assertTrue(AppHost.waitFor { lessonStatus(activity) == "错因讲解：定义域" })
        assertTrue(AppHost.waitFor { solutionsOnServer(activity).map { it.result to it.chooses } == listOf(-1 to listOf(0)) })
    }

    @Test
    fun aRightAnswerReturnsToTheLesson() {
        val activity = reachTheQuestion()
        ShadowToast.reset()
        choose(activity, R.id.btn_b)
        assertTrue(AppHost.waitFor { toast() == "恭喜你答对了" })
        assertTrue(AppHost.waitFor { lessonStatus(activity) == "函数的概念" })
        assertTrue(AppHost.waitFor { solutionsOnServer(activity).map { it.result to it.chooses } == listOf(1 to listOf(1)) })
    }

    @Test
    fun chatMessagesComeBackOverTheSocket() {
        val activity = startFirstLesson(20_000)
        val view = classroom(activity).requireView()
        val messages = view.findViewById<RecyclerView>(R.id.list_simple_msgs)
        // 2 s in, the tutor's greeting is sent through the chat API and arrives over the websocket
        assertTrue(AppHost.waitFor { texts(messages).any { it.startsWith("王老师:") && it.contains("我是你的伴学老师王老师") } })
        val edit = view.findViewById<EditText>(R.id.edit)
        edit.setText("老师，定义域是什么？")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(AppHost.waitFor { texts(messages).any { it.endsWith(":老师，定义域是什么？") } })
        val token = token(activity)
        val stored = api(ChatAPI::class.java).getMessages(token.authHeader, token.userId, "l1").blockingGet().data.messages!!
        assertTrue(stored.any { it.text == "老师，定义域是什么？" && it.fromId == token.userId && it.toType == "user" })
    }
}
