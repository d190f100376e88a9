package com.dalnelor.yeeandroid.features.lessonpacksrules

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.j_2
import com.jakewharton.rxbinding3.view.clicks
import com.dalnelor.common.BaseDialogFragment
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import kotlinx.android.synthetic.main.dialog_lesson_pack_rules.*
import java.util.concurrent.TimeUnit

class LessonPackRulesDialog : BaseDialogFragment() {
    override val shouldInject: Boolean get() = false
    override val customLayoutId: Int get() = R.layout.dialog_lesson_pack_rules
    override val dialogTitle: String get() = "lessonPackRules"
    override val dialogHeight: Int get() = j_2.a(362f)
    override val dialogWidth: Int get() = j_2.a(320f)
    override fun onViewReady() {
        super.onViewReady()
        // Clear the window's default background so only the custom layout is drawn at the fixed
        // size set above.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    override fun onStarted() {
        super.onStarted()
        // Taps within 500 ms of the last handled one are dropped, so navigateUp runs once per tap
        // burst. The subscription ends at ON_STOP and is made again on the next start.
        img_close.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe{
            findNavController().navigateUp()
        }.disposedWith(this@LessonPackRulesDialog, Lifecycle.Event.ON_STOP)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
