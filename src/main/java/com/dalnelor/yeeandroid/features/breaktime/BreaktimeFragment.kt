/*
 * Runs a timed break screen between lessons: it records when the break began, shows a prompt, and
 * on confirmation counts down ten minutes while a looping background video, picture and quote
 * play. The injected binder is wired up once on first view creation, and onViewReady2 then emits
 * TimeTick and Play, after which accept renders each BreaktimeViewModel it receives. Three button
 * flows (start, give up, finished) swap the same views between the alert panel and the countdown
 * panel. Each way out navigates to the classroom and pops this fragment off the back stack.
 */
package com.dalnelor.yeeandroid.features.breaktime

import android.content.pm.ActivityInfo
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.jakewharton.rxbinding3.view.clicks
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.common.utils.OrientationWatchDog
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.getBreaktimeUrl
import com.dalnelor.yeeandroid.utils.getWebpUrl
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.ossDownloadUrl
import com.dalnelor.yeeandroid.utils.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.breaktime_fragment.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BreaktimeFragment : ViewSubjectDialogFragment<BreaktimeEvent>(), Consumer<BreaktimeViewModel> {
    override fun getLayoutId(): Int = R.layout.breaktime_fragment
    override fun getScreenName(): String = "breaktime"
    @Inject lateinit var breaktimeFragmentBindings: BreaktimeBinder
    @Inject lateinit var viewModelFactory: LoginFeature
    private var countdownDisposable: Disposable? = null
    val args: BreaktimeFragmentArgs by navArgs()
    /**
     * Created in onViewPostReady, started and paused with onStart/onStop, and stopped and released
     * in onDestroyView.
     */
    private var player: AliPlayer? = null
    /**
     * Holds the last state reported by the player's listener, or -1 before any report; the music
     * button reads it to decide between start and pause.
     */
    private var playerState = -1

    /**
     * Length of the countdown in seconds: the interval emits this many ticks and the progress bar
     * counts down from this value.
     */
    val breakDurationSeconds = 600

    override fun onViewPostReady() {
        super.onViewPostReady()
        // Stores the current time as the last break time every time the view becomes ready, before
        // the user has confirmed.
        UserPrefs.setLastBreaktime(TimeUtils.getNowMills())
        text_alert.text = " 哇～你已经成功学完${args.completionsSize}个专题啦！\n\n放下手机，休息一下吧～"
        btn_confirm.setOnClickListener { startCountdown() }
        btn_cancel.setOnClickListener {
            findNavController().navigateSafe(
                BreaktimeFragmentDirections.actionBreaktimeFragmentToClassroomFragment(),
                NavOptions.Builder().setPopUpTo(R.id.breaktimeFragment, true).build()
            )
        }
        player = AliPlayerFactory.createAliPlayer(requireContext().applicationContext)
        player?.apply {
            setOnStateChangedListener { newState ->
                playerState = newState
            }
            // The config object is changed and then assigned back so the player gets the new
            // buffer limit.
            config = config.apply {
                mMaxBufferDuration = 100_000
            }
            volume = 1F
            isAutoPlay = true
            isLoop = true
        }
    }

    override fun onStarted() {
        super.onStarted()
        // throttleFirst drops repeat taps within half a second; all three subscriptions end at
        // ON_STOP and are set up again on the next onStarted.
        btn_next.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { emit(BreaktimeEvent.Pause) }.disposedWith(this, Lifecycle.Event.ON_STOP)
        btn_stop.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { showExit() }.disposedWith(this, Lifecycle.Event.ON_STOP)
        btn_music.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // A last state of 4 or 5 resumes playback at full opacity; any other state,
                    // including the initial -1, pauses and dims the button.
                    if (playerState == 4 || playerState == 5) {
                        player?.start()
                        btn_music.alpha = 1F
                    } else {
                        player?.pause()
                        btn_music.alpha = 0.3F
                    }
                }.disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    override fun onStart() {
        super.onStart()
        player?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.stop()
        player?.release()
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        breaktimeFragmentBindings.setup(this)
    }

    override fun onViewReady2() {
        super.onViewReady2()
        emit(BreaktimeEvent.TimeTick)
        emit(BreaktimeEvent.Play)
    }


    /**
     * Applies one view model: it corrects the screen orientation, rewrites the alert text, and
     * loads the quote, the background picture and the video when each is present.
     */
    override fun accept(vm: BreaktimeViewModel) {
        when (vm.orientation) {
            OrientationWatchDog.Orientation.Land -> {
                val currentActivity = activity
                // Asks for a new orientation only when the current rotation differs, so a screen
                // already in place is not requested again.
                if (currentActivity != null && ScreenUtils.getScreenRotation(currentActivity) != 90) {
                    currentActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            OrientationWatchDog.Orientation.ReverseLand -> {
                val currentActivity = activity
                if (currentActivity != null && ScreenUtils.getScreenRotation(currentActivity) != 270) {
                    currentActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            }
            else -> {
                val currentActivity = activity
                if (currentActivity != null && ScreenUtils.getScreenRotation(currentActivity) != 0) {
                    currentActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
        // A duration of 0 keeps the text set in onViewPostReady; otherwise it is turned into whole
        // minutes, e.g. 1,500,000 gives 25 and the remainder is dropped.
        if (vm.duration != 0) {
            text_alert.text = " 哇～你已经连续学习${vm.duration / 60000}分钟了，成功学完${args.completionsSize}个专题啦！\n\n放下手机，休息一下吧～"
        }
        vm.curWisdom?.let {
            img_quotes.visibility = View.VISIBLE
            text_top.text = it
        }
        vm.curPicture?.let {
            // The longer screen side is passed as the size, so with centerCrop the image fills the
            // view in portrait or landscape.
            val width = ScreenUtils.getScreenWidth()
            val height = ScreenUtils.getScreenHeight()
            GlideHelper.with(requireContext())
                    .load(getBreaktimeUrl(ossDownloadUrl(it), maxOf(height, width)).getWebpUrl())
                    .centerCrop()
                    .into(img_bg)
        }
        vm.curVidAuth?.let { vidAuth ->
            player?.apply {
                // Leaving the player alone when its current video id matches means repeated view
                // models do not restart the clip.
                if (mediaInfo != null && mediaInfo.videoId == vidAuth.vid) {
                    // already playing this video
                } else {
                    reset()
                    setDataSource(vidAuth)
                    prepare()
                    start()
                }
            }
        }
    }

    /**
     * Final state after the countdown completes: it hides the media and countdown, shows the alert
     * with one confirm button that goes back to the classroom, and disables cancel.
     */
    private fun showBreakEnded() {
        img_bg.visibility = View.INVISIBLE
        img_quotes.visibility = View.INVISIBLE
        text_top.visibility = View.INVISIBLE
        layout_action.visibility = View.INVISIBLE
        layout_alert.visibility = View.VISIBLE
        layout_countdown.visibility = View.GONE
        circleProgressBar.visibility = View.GONE
        btn_cancel.visibility = View.GONE
        btn_confirm.text = "确定"
        text_alert.text = "本次课间休息结束啦～"
        btn_confirm.setOnClickListener {
            findNavController().navigateSafe(
                    BreaktimeFragmentDirections.actionBreaktimeFragmentToClassroomFragment(),
                    NavOptions.Builder().setPopUpTo(R.id.breaktimeFragment, true).build()
            )
        }
        btn_cancel.setOnClickListener { }
    }

    /**
     * Shows the countdown panel and starts the timer only when none exists, so returning from the
     * give-up prompt keeps the running timer instead of starting over.
     */
    private fun startCountdown() {
        // Clears the alert buttons' handlers while the countdown is shown.
        btn_confirm.setOnClickListener { }
        btn_cancel.setOnClickListener { }
        img_bg.visibility = View.VISIBLE
        img_quotes.visibility = View.VISIBLE
        text_top.visibility = View.VISIBLE
        layout_action.visibility = View.VISIBLE
        layout_alert.visibility = View.GONE
        layout_countdown.visibility = View.VISIBLE
        circleProgressBar.visibility = View.VISIBLE
        if (countdownDisposable == null) {
            // take and map make the ticks run 1 to 600, so the remaining time goes from 599 to 0;
            // completion then calls showBreakEnded, and subscribing emits Pause.
            countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .take(breakDurationSeconds.toLong())
                    .map { it + 1 }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(::showBreakEnded)
                    .doOnSubscribe { emit(BreaktimeEvent.Pause) }
                    .subscribe {
                        // Example: tick 75 leaves 525 seconds, which gives minute 8 and second 45
                        // and is shown as "08:45"; the last tick shows "00:00".
                        val countdown = breakDurationSeconds - it
                        val minute = countdown / 60
                        val second = countdown - minute * 60
                        val text = "${if (minute < 10) "0$minute" else minute}:${
                            if (second < 10)
                                "0$second"
                            else
                                second
                        }"
                        circleProgressBar.progress = countdown.toInt()
                        text_countdown.text = text
                    }
            // Ties the timer's disposal to this fragment through disposedWith.
            countdownDisposable?.disposedWith(this)
        }
    }

    /**
     * Give-up prompt: it hides the media and countdown without stopping the timer. Confirm leaves
     * for the classroom, and cancel goes back through startCountdown.
     */
    private fun showExit() {
        img_bg.visibility = View.INVISIBLE
        img_quotes.visibility = View.INVISIBLE
        text_top.visibility = View.INVISIBLE
        layout_action.visibility = View.INVISIBLE
        layout_alert.visibility = View.VISIBLE
        layout_countdown.visibility = View.GONE
        circleProgressBar.visibility = View.GONE
        text_alert.text = "确定要放弃本次课间休息吗？\n当前计时会立即停止，并返回课堂。"
        btn_confirm.text = "确定放弃本次休息"
        btn_cancel.text = "取消"
        btn_confirm.setOnClickListener {
            findNavController().navigateSafe(
                    BreaktimeFragmentDirections.actionBreaktimeFragmentToClassroomFragment(),
                    NavOptions.Builder().setPopUpTo(R.id.breaktimeFragment, true).build()
            )
        }
        btn_cancel.setOnClickListener { startCountdown() }
    }
}
