/*
 * Launch dialog fragment that wires its events into the login feature and, each time it resumes,
 * emits Start, which maps to an auto-login wish. When its view is destroyed it resets the activity
 * window's background and fullscreen flags.
 */
package com.dalnelor.yeeandroid.features.launch

import android.graphics.Color
import android.view.WindowManager
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import eu.davidea.flexibleadapter.utils.DrawableUtils
import javax.inject.Inject

class LaunchFragment : ViewSubjectDialogFragment<LaunchEvent>() {
    override fun getScreenName(): String = "launch"
    override fun getLayoutId(): Int = R.layout.fragment_login

    @Inject
    lateinit var launchFragmentBindings: LaunchFragmentBindings

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Events emitted later, including Start from onResume, reach LoginFeature only through
        // these bindings.
        launchFragmentBindings.setup(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen requests auto-login again.
        startLaunch()
    }

    fun startLaunch() {
        emit(LaunchEvent.Start)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These settings belong to the activity window, so they outlive this fragment unless
        // cleared here.
        requireActivity().window.apply {
            setBackgroundDrawable(DrawableUtils.getColorDrawable(Color.parseColor("#f2f5f7")))
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }
}
