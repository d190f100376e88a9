/*
 * Shows the point rules layout as a fixed-size dialog on a transparent window, with a close icon
 * that navigates back. Size and layout come from base class hooks. The close click subscription is
 * created in onStarted and disposed on ON_STOP, so each start/stop cycle holds one subscription.
 */
package com.dalnelor.yeeandroid.features.pointrules

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ConvertUtils
import com.jakewharton.rxbinding3.view.clicks
import com.dalnelor.common.BaseDialogFragment
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import java.util.concurrent.TimeUnit

class PointRulesDialog: BaseDialogFragment() {


    /**
     * Returns false so the base class skips injection; nothing here is injected.
     */
    override fun shouldInject(): Boolean {
        return false
    }

    override fun getCustomLayoutId(): Int? {
        return R.layout.fragment_point_rules
    }

    override fun getDialogTitle(): String? {
        return "pointRules"
    }

    /**
     * Width and height are given in dp and converted to pixels for the screen density.
     */
    override fun getDialogWidth(): Int {
        return ConvertUtils.dp2px(320f)
    }

    override fun getDialogHeight(): Int {
        return ConvertUtils.dp2px(392f)
    }

    override fun onViewReady() {
        super.onViewReady()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStarted() {
        super.onStarted()

        val img_close: ImageView = requireView().findViewById(R.id.img_close)

        // throttleFirst drops clicks within 500 ms of an accepted one, so a double tap cannot
        // navigate up twice.
        img_close.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            this@PointRulesDialog.findNavController().navigateUp()
        }.disposedWith(this,  Lifecycle.Event.ON_STOP)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
