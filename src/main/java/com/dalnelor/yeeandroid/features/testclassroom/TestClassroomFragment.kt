/*
 * Test screen for an AliPlayer video player: the player is created when the view is ready, its
 * surface, loading, position, state, error and seek callbacks update the view, and it is released
 * when the view is destroyed. Buttons subscribed in onStarted and disposed at ON_STOP issue
 * accurate or normal seeks, toggle pause and play, and load one of two fixed video ids. Loading
 * fetches play authorization through lessonListApi with the login token from userFeature, then
 * sets it as data source and prepares. A shared seekPending flag lets one seek run at a time; seek
 * completion, errors and resetPlayer clear it. The screen is held in landscape from onCreate until
 * onDestroy.
 */
package com.dalnelor.yeeandroid.features.testclassroom

import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.dalnelor.common.BaseFragment
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.network.LessonListAPI
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.PlayUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class TestClassroomFragment : BaseFragment() {
    // Layout resource id of this screen
    override fun getLayoutId(): Int = R.layout.fragment_test_classroom
    override fun getScreenName(): String = "classroomTest"
    /**
     * Null before onViewPostReady and after onDestroyView, so each player?. call does nothing in
     * those windows.
     */
    private var player: AliPlayer? = null
    /**
     * Must be assigned before onStarted, since resetPlayer reads its auth token.
     */
    lateinit var userFeature: LoginFeature
    // Set while a seek is running; further seeks are ignored until the player reports completion
    var seekPending = false

    /**
     * Must be assigned before a load button is clicked, since resetPlayer calls it.
     */
    lateinit var lessonListApi: LessonListAPI

    /**
     * Seeks in the player's Accurate mode; the guard drops the call if another seek has not
     * finished.
     */
    private fun seekAccurate(position: Long) {
        if (!seekPending) {
            seekPending = true
            player?.seekTo(position, IPlayer.SeekMode.Accurate)
        }
    }

    /**
     * Same guard as seekAccurate but uses the player's default seek mode.
     */
    private fun seekNormal(position: Long) {
        if (!seekPending) {
            seekPending = true
            player?.seekTo(position)
        }
    }

    /**
     * Clears the seek flag and resets the player before loading, so a seek left pending on the old
     * video cannot block the new one. Without an auth token it returns after the reset and nothing
     * is loaded. The request runs on the io scheduler and its result is applied on the main
     * thread; it is disposed at ON_STOP, so a response arriving after stop is dropped. A failed
     * request shows its message as a toast.
     */
    private fun resetPlayer(videoId: String) {
        seekPending = false
        player?.reset()
        val token = userFeature.state.authToken ?: return
        lessonListApi.getVodPlayAuth(token.authHeader, videoId).map { it.data!! }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ player?.setDataSource(PlayUtils.toVidAuth(it)); player?.prepare() }, { ToastUtils.showShort(it.message) })
            .disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    /**
     * Maps player state codes 0 through 7 to a fixed label each; any other code gets the fallback
     * label. Used only by the state-change toast.
     */
    private fun stateToText(origin: Int) = when (origin) {
        0 -> {
            "空"
        }
        1 -> {
            "初始化"
        }
        2 -> {
            "准备"
        }
        3 -> {
            "开始"
        }
        4 -> {
            "暂停"
        }
        5 -> {
            "停止"
        }
        6 -> {
            "完成"
        }
        7 -> {
            "错误"
        }
        else -> {
            "未知"
        }
    }

    /**
     * Empty, non-numeric or out-of-range input returns -1.
     */
    private fun parseSeekInput(): Long {
        // Reads the seek field afresh on every click.
        val inputTo = requireView().findViewById<EditText>(R.id.edit_seekto)
        val inputText = inputTo.text.toString()
        if (inputText.isEmpty()) {
            return -1
        }
        // For example "1500" gives 1500, while "12a" parses to null and becomes -1.
        return inputText.toLongOrNull() ?: -1
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        // Built from the application context; a new player is made each time the view is ready and
        // released in onDestroyView.
        player = AliPlayerFactory.createAliPlayer(requireContext().applicationContext)
        val playerSurface = requireView().findViewById<SurfaceView>(R.id.player)
        // Attaches the player to the surface when it is created, detaches it when destroyed, and
        // redraws on size or format changes.
        playerSurface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                player?.redraw()
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                player?.setDisplay(holder)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                player?.setDisplay(null)
            }

        })
        player?.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            }

            override fun onLoadingEnd() {
                requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            }

            override fun onLoadingProgress(percent: Int, kbps: Float) {

            }
        })
        player?.setOnInfoListener(object : IPlayer.OnInfoListener {
            override fun onInfo(info: InfoBean) {
                // Only position updates are shown; the label treats extraValue as milliseconds.
                if (info.code.value == InfoCode.CurrentPosition.value) {
                    val position = info.extraValue
                    requireView().findViewById<TextView>(R.id.text_offset).text =
                        "offset: ${position} ms"
                }
            }

        })
        player?.setOnStateChangedListener(object : IPlayer.OnStateChangedListener {
            override fun onStateChanged(newState: Int) {
                // Shows every state change as a toast using stateToText.
                ToastUtils.showShort("play state change ${stateToText(newState)} ")
            }
        })
        // Player errors clear the pending seek and are shown to the user.
        player?.setOnErrorListener(object : IPlayer.OnErrorListener {
            override fun onError(errorInfo: ErrorInfo?) {
                seekPending = false
                ToastUtils.showShort("${errorInfo?.msg}")
            }
        })
        player?.setOnSeekCompleteListener(object : IPlayer.OnSeekCompleteListener {
            override fun onSeekComplete() {
                // Clearing the flag lets the next seek through.
                seekPending = false
            }

        })
        player?.enableLog(false)
        // A default CacheConfig is passed as is.
        val cacheConfig = CacheConfig()
        player?.setCacheConfig(cacheConfig)
        // Also attaches the current surface holder directly, not only through surfaceCreated.
        player?.setDisplay(requireView().findViewById<SurfaceView>(R.id.player).holder)
        player?.setVolume(1F)
        // Playback is left to begin through the player's auto-play setting once prepare completes.
        player?.isAutoPlay = true
    }

    override fun onStarted() {
        super.onStarted()
        // throttleFirst passes the first click in each 300 ms window and drops the rest: clicks at
        // 0, 100 and 350 ms yield the ones at 0 and 350. These subscriptions are made on every
        // start and disposed at ON_STOP, so they do not pile up across start and stop cycles.
        requireView().findViewById<Button>(R.id.btn_reset).clicks().throttleFirst(
            300,
            TimeUnit.MILLISECONDS
        ).subscribe {
            // Seeks to the start directly, bypassing parseSeekInput.
            seekAccurate(0)
        }.disposedWith(this, Lifecycle.Event.ON_STOP)
        requireView().findViewById<Button>(R.id.btn_ac_seekto).clicks().throttleFirst(
            300,
            TimeUnit.MILLISECONDS
        ).subscribe {
            val seekTo = parseSeekInput()
            // The check rejects both the -1 parse failure and 0, so an input of "0" does nothing
            // here.
            if (seekTo > 0) {
                seekAccurate(seekTo)
            }
        }.disposedWith(this, Lifecycle.Event.ON_STOP)
        requireView().findViewById<Button>(R.id.btn_normal_seekto).clicks().throttleFirst(
            300,
            TimeUnit.MILLISECONDS
        ).subscribe {
            val seekTo = parseSeekInput()
            if (seekTo > 0) {
                seekNormal(seekTo)
            }
        }.disposedWith(this, Lifecycle.Event.ON_STOP)
        requireView().findViewById<Button>(R.id.btn_pause_or_start).clicks().throttleFirst(
            300,
            TimeUnit.MILLISECONDS
        ).subscribe {
            // Play state is tracked only through the button text: the label set after start()
            // means playing, anything else means paused.
            if (requireView().findViewById<Button>(R.id.btn_pause_or_start).text == "暂停") {
                player?.pause()
                requireView().findViewById<Button>(R.id.btn_pause_or_start).text = "播放"
            } else {
                player?.start()
                requireView().findViewById<Button>(R.id.btn_pause_or_start).text = "暂停"
            }
        }.disposedWith(this, Lifecycle.Event.ON_STOP)
        // Each of these two buttons loads a different fixed video id through resetPlayer.
        requireView().findViewById<Button>(R.id.btn_wrong).clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                resetPlayer("970f198648a2406a98e0bb575cfd04a2")
            }.disposedWith(this, Lifecycle.Event.ON_STOP)
        requireView().findViewById<Button>(R.id.btn_right).clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                resetPlayer("113d342891764c72bad69c8be7532e96")
            }.disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with setPortrait in onDestroy.
        ScreenUtils.setLandscape(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        ScreenUtils.setPortrait(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets, then releases, then drops the reference so later callbacks and lifecycle calls
        // on player do nothing.
        player?.reset()
        player?.release()
        player = null
    }

    override fun onStart() {
        super.onStart()
        // Resumes only when the button text shows the label set after start(); view?. makes a
        // missing view skip the resume.
        if (view?.findViewById<Button>(R.id.btn_pause_or_start)?.text == "暂停") {
            player?.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Each stop pauses the player; it is reset and released with the view.
        player?.pause()
    }
}
