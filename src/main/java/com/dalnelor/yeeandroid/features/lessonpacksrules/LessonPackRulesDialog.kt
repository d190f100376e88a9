/*
 * Shows the lesson-pack rules as a fixed 320 by 362 dp dialog, converted to pixels, over a
 * transparent window background. Tapping the close image navigates up. The click subscription is
 * made in onStarted and disposed on ON_STOP, so it is rebuilt each time the dialog starts again.
 */
package com.dalnelor.yeeandroid.features.lessonpacksrules

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ConvertUtils
import com.jakewharton.rxbinding3.view.clicks
import com.dalnelor.common.BaseDialogFragment
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import kotlinx.android.synthetic.main.dialog_lesson_pack_rules.*
import java.util.concurrent.TimeUnit

class LessonPackRulesDialog : BaseDialogFragment() {
    override fun shouldInject() = false
    override fun getCustomLayoutId(): Int? = R.layout.dialog_lesson_pack_rules
    override fun getDialogTitle(): String? = "lessonPackRules"
    override fun getDialogHeight(): Int = ConvertUtils.dp2px(362f)
    override fun getDialogWidth(): Int = ConvertUtils.dp2px(320f)
    override fun onViewReady() {
        super.onViewReady()
        // Clearing the window background leaves only the custom layout visible, not the default
        // dialog frame behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    override fun onStarted() {
        super.onStarted()
        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // cannot call navigateUp twice.
        img_close.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe{
            findNavController().navigateUp()
        }.disposedWith(this@LessonPackRulesDialog, Lifecycle.Event.ON_STOP)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
