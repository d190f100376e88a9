/*
 * A consent dialog that the user cannot cancel. It shows intro text in which three agreement
 * titles open web pages, and the enter button is enabled only while the checkbox is ticked.
 * Pressing enter saves the agreement in ServiceAgreementStore and navigates up. The binding is
 * created in createDialogView, filled in onViewReady, wired in onStarted and cleared in
 * onDestroyView. Each later step is skipped while the binding is null.
 */
package com.dalnelor.yeeandroid.features.agreement

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.dalnelor.common.BaseDialogFragment
import com.dalnelor.yeeandroid.binding.CheckboxDialogBinding
import com.dalnelor.yeeandroid.utils.prefs.ServiceAgreementStore
import com.dalnelor.yeeandroid.web.WebActivity
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class ServiceAgreementDialog : BaseDialogFragment() {

    /**
     * This is nullable so that onDestroyView can drop the reference to the views.
     */
    private var binding: CheckboxDialogBinding? = null

    override fun createDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CheckboxDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getDialogTitle() = "ServiceAgreement"

    override fun onViewReady() {
        super.onViewReady()
        // The transparent window background lets only the inflated layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener)
        binding?.let {
            // SpanUtils styles the segment appended most recently. So each setForegroundColor and
            // setClickSpan call applies only to the title just before it, and create() applies the
            // built text to textLink.
            SpanUtils.with(it.textLink).apply {
                appendLine("感谢您下载并使用示例应用！我们非常重视您的个人信息和隐私保护。")
                append("\n为了更好的保障您的权益，请您认真阅读")
                append("《用户协议》")
                setForegroundColor(ColorUtils.getColor(com.dalnelor.yeeandroid.R.color.agreement_link))
                setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // If the dialog is no longer attached when a link is tapped, activity is
                        // null and the tap does nothing.
                        activity?.let {
                            WebActivity.Launcher.start(
                                it,
                                "https://www.service.example/help/service-agreement.html",
                                "用户协议"
                            )
                        }
                    }
                })
                append("、")
                append("《隐私政策》")
                setForegroundColor(ColorUtils.getColor(com.dalnelor.yeeandroid.R.color.agreement_link))
                setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        activity?.let {
                            WebActivity.Launcher.start(
                                it,
                                "https://www.service.example/help/privacy-policy.html",
                                "隐私政策"
                            )
                        }
                    }
                })
                append("和")
                append("《儿童隐私保护政策》")
                setForegroundColor(ColorUtils.getColor(com.dalnelor.yeeandroid.R.color.agreement_link))
                setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        activity?.let {
                            WebActivity.Launcher.start(
                                it,
                                "https://www.service.example/help/children-protocol.html",
                                "儿童隐私保护政策"
                            )
                        }
                    }
                })
                append("的全部内容，同意并接受全部条款后开始使用我们的产品和服务。")
            }.create()
        }
    }

    override fun onStarted() {
        super.onStarted()
        binding?.let {
            // checkedChanges emits the checkbox's current state as soon as it is subscribed. So
            // the button's enabled state matches the checkbox right away, not only after the first
            // toggle.
            it.checkbox.checkedChanges().subscribe(CheckboxConsumer(it))
            // throttleFirst lets the first click through and drops further clicks for 500 ms. This
            // keeps rapid taps from saving and navigating up more than once.
            it.btnEnter.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Unit> {
                override fun accept(t: Unit?) {
                    ServiceAgreementStore.setServiceAgreed(true)
                    findNavController().navigateUp()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the destroyed views are no longer referenced, and the binding?.let blocks do
        // nothing.
        binding = null
    }

    override fun shouldInject() = false

}
