/*
 * A landscape-only fragment that fits a 16:9 playback area onto the screen and lines up the
 * player, background, message, rating and solution layers with that area. When the view is ready,
 * it requests landscape and runs layoutForScreen. That method measures the screen, decides whether
 * width or height limits the 16:9 area, and sets each layer's size and margins to match. Leaving
 * the view requests portrait again.
 */
package com.dalnelor.yeeandroid.features.classroom

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.view.Gravity
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalnelor.common.BaseFragment
import com.dalnelor.yeeandroid.R

class ClassroomAnimTest : BaseFragment() {

    override fun getScreenName(): String {
        return "classroomTest"
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        // Landscape is requested first, and the layers are then sized from the screen size
        // reported at this point.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        layoutForScreen()
    }

    /**
     * Returning false skips the base class's injection step; nothing in this fragment uses
     * injected fields.
     */
    override fun shouldInject(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Requests portrait again, undoing the landscape switch made in onViewPostReady.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Height in pixels of the 16:9 area; both branches of layoutForScreen set it.
     */
    private var playerHeight: Float = 0f

    /**
     * 按16:9的播放区域摆放播放器及其上方的各层控件，多余的屏幕空间用作边距
     */
    private fun layoutForScreen() {
        val w = ScreenUtils.getScreenWidth() //屏幕宽
        val h = ScreenUtils.getScreenHeight()//屏幕长

        val wFloat = w.toFloat()
        val hFloat = h.toFloat()
        // Screens wider than 16:9 are limited by height. For example, 2400x1080 gives 2.22 > 1.78,
        // so the area is 1920x1080 with 240 px spare on each side. Otherwise width limits the area
        // and the spare height is split above and below it.
        if (wFloat / hFloat > (16 / 9f)) {
            // 此时应裁减视频宽度
            playerHeight = hFloat
            val wNeeded = hFloat * (16 / 9f)
            val padding = ((wFloat - wNeeded) / 2).toInt()
            //SurfaceView
            val surface = requireView().findViewById<SurfaceView>(R.id.player)
            // The cast requires the player's parent to be a FrameLayout; the existing params are
            // edited in place rather than replaced.
            val params =
                requireView().findViewById<SurfaceView>(R.id.player).layoutParams as FrameLayout.LayoutParams
            params.height = h
            params.width = wNeeded.toInt()
            // Only a left margin is set; together with the fixed width, it centres the player
            // horizontally.
            params.setMargins(padding, 0, 0, 0)
            surface.layoutParams = params
            //背景
            val layoutBackground = requireView().findViewById<FrameLayout>(R.id.layout_background)
            val layoutparams = FrameLayout.LayoutParams(wNeeded.toInt(), h)
            layoutparams.setMargins(padding, 0, 0, 0)
            layoutBackground.layoutParams = layoutparams
            //消息
            val layoutMessage = requireView().findViewById<FrameLayout>(R.id.layout_messages)
            val layoutMessageParams =
                FrameLayout.LayoutParams(ConvertUtils.dp2px(315f), h)
            // RIGHT gravity plus a right margin of padding pins the 315 dp panel to the right edge
            // of the video area rather than the screen's edge.
            layoutMessageParams.gravity = Gravity.RIGHT
            layoutMessageParams.setMargins(padding, 0, padding, 0)
            layoutMessage.layoutParams = layoutMessageParams
            //打分页面
            val layoutRating = requireView().findViewById<FrameLayout>(R.id.layout_rating)
            val layoutRatingParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The rating and solution layers sit at the bottom, and the left margin keeps them
            // inside the video area.
            layoutRatingParams.gravity = Gravity.BOTTOM
            layoutRatingParams.setMargins(padding, 0, 0, 0)
            layoutRating.layoutParams = layoutRatingParams
            //解题画面
            val layoutSolution = requireView().findViewById<LinearLayout>(R.id.layout_solution)
            val layoutSolutionParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(115f))
            layoutSolutionParams.gravity = Gravity.BOTTOM
            layoutSolutionParams.setMargins(padding, 0, 0, 0)
            layoutSolution.layoutParams = layoutSolutionParams
        } else {
            // 此时应裁剪视频高度
            playerHeight = (wFloat / (16 / 9f))
            val padding = ((hFloat - playerHeight) / 2)
            //SurfaceView
            val surface = requireView().findViewById<SurfaceView>(R.id.player)
            val params =
                requireView().findViewById<SurfaceView>(R.id.player).layoutParams as FrameLayout.LayoutParams
            params.height = playerHeight.toInt()
            params.width = w
            // The player takes the full screen width, and the top margin moves it down to the
            // vertical middle.
            params.setMargins(0, padding.toInt(), 0, 0)
            surface.layoutParams = params
            //背景
            val layoutBackground = requireView().findViewById<FrameLayout>(R.id.layout_background)
            val layoutparams =
                FrameLayout.LayoutParams(w, playerHeight.toInt())
            layoutparams.setMargins(0, padding.toInt(), 0, 0)
            layoutBackground.layoutParams = layoutparams
            //消息
            val layoutMessage = requireView().findViewById<FrameLayout>(R.id.layout_messages)
            val layoutMessageParams =
                FrameLayout.LayoutParams(ConvertUtils.dp2px(315f), playerHeight.toInt())
            layoutMessageParams.gravity = Gravity.RIGHT
            layoutMessageParams.setMargins(0, padding.toInt(), 0, 0)
            layoutMessage.layoutParams = layoutMessageParams
            //打分页面
            val layoutRating = requireView().findViewById<FrameLayout>(R.id.layout_rating)
            val layoutRatingParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutRatingParams.gravity = Gravity.BOTTOM
            // Bottom-gravity layers take padding as a bottom margin, so they rest on the video's
            // lower edge instead of the screen's.
            layoutRatingParams.setMargins(0, 0, 0, padding.toInt())
            layoutRating.layoutParams = layoutRatingParams
            val exoLayout = requireView().findViewById<LinearLayout>(R.id.layout_solution)
            val layoutSolutionParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(115f))
            layoutSolutionParams.gravity = Gravity.BOTTOM
            layoutSolutionParams.setMargins(0, 0, 0, padding.toInt())
            exoLayout.layoutParams = layoutSolutionParams
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_classroom_test
    }
}
