/*
 * Runs a dialog for changing the user's phone number with a captcha, turning edits and button
 * clicks into view events and redrawing its two progress buttons from incoming view models. Each
 * model passed to accept goes through a watcher that reacts only when the form fields, the captcha
 * result or the update result change, and updateButtonStates holds the shared rule for which
 * button is enabled. The view binding is created in createDialogView, and the buttons are
 * registered for progress display in onViewReady before any progress is shown. The event streams
 * are subscribed in onStarted and disposed at ON_STOP.
 */
package com.dalnelor.yeeandroid.features.modifyphone

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.PhoneEditBinding
import com.dalnelor.yeeandroid.utils.ViewSubjectFragment
import com.dalnelor.yeeandroid.utils.result.ActionState
import com.dalnelor.yeeandroid.utils.result.ResultState
import com.badoo.mvicore.modelWatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ModifyPhoneDialog :
    ViewSubjectFragment<ModifyPhoneViewEvent>(),
    Consumer<ModifyPhoneViewModel> {
    val navArgsLazy by navArgs<ModifyPhoneDialogArgs>()
    /**
     * Each watch below compares the whole model through its own diff function, so a block runs
     * only when the fields it compares differ between the previous and the new model.
     */
    private val watcher =
        modelWatcher<ModifyPhoneViewModel> {
            watch(
                { it },
                { old: ModifyPhoneViewModel, new: ModifyPhoneViewModel ->
                    old.phone != new.phone || old.captcha != new.captcha
                },
            ) {
                if (binding != null) {
                    updateButtonStates(
                        it.phone,
                        it.captcha,
                        it.lastCreatedCaptchaSuccessAt,
                    )
                }
            }

            // The result is compared by reference, so a new result object triggers this block even
            // when it equals the previous one.
            watch(
                { it },
                { old: ModifyPhoneViewModel, new: ModifyPhoneViewModel ->
                    old.captchaResult !== new.captchaResult
                },
            ) {
                binding?.let { binding ->
                    when (it.captchaResult) {
                        is ActionState.Idle -> {
                            binding.btnCaptcha.isEnabled = false
                            binding.btnCaptcha.showProgress {
                                buttonText = "获取中"
                                progressColor = R.color.materialGreen
                            }
                        }
                        is ActionState.Failure,
                        null,
                        -> {
                            updateButtonStates(
                                it.phone,
                                it.captcha,
                                it.lastCreatedCaptchaSuccessAt,
                            )
                        }
                        else -> {}
                    }
                }
            }

            watch(
                { it },
                { old: ModifyPhoneViewModel, new: ModifyPhoneViewModel ->
                    old.updateUserResult !== new.updateUserResult
                },
            ) {
                binding?.let { binding ->
                    when (it.updateUserResult) {
                        is ResultState.Start,
                        is ResultState.Stop,
                        -> {
                            dialog?.setCanceledOnTouchOutside(false)
                            dialog?.setCancelable(false)
                            binding.btnModify.isEnabled = false
                            binding.btnModify.showProgress {
                                buttonText = "更新中"
                                progressColor = R.color.materialGreen
                            }
                        }
                        is ResultState.Data -> {
                            binding.btnModify.isEnabled = false
                            binding.btnModify.hideProgress("更新成功")
                        }
                        is ResultState.Failure -> {
                            dialog?.setCanceledOnTouchOutside(true)
                            dialog?.setCancelable(true)
                            updateButtonStates(
                                it.phone,
                                it.captcha,
                                it.lastCreatedCaptchaSuccessAt,
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

    @Inject
    lateinit var modifyPhoneDialogBindings: ModifyPhoneDialogBindings

    /**
     * Null until createDialogView inflates the layout, so each method that uses it checks for null
     * first.
     */
    var binding: PhoneEditBinding? = null
        private set

    override fun createDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PhoneEditBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Receives the view model stream and hands each model to the watcher.
     */
    override fun accept(vm: ModifyPhoneViewModel) {
        watcher(vm)
    }

    /**
     * Only one field can hold focus, and the phone field is checked first; if neither is focused,
     * nothing happens.
     */
    fun hideKeyboardOnFocusedField(binding: PhoneEditBinding) {
        (
            if (binding.editPhone.isFocused) {
                binding.editPhone
            } else if (binding.editCaptcha.isFocused) {
                binding.editCaptcha
            } else {
                null
            }
        )?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    /**
     * Shared rule for both buttons, used after form edits and after captcha or update failures.
     * The modify button gets both its enabled state and its label here, and the label is applied
     * through hideProgress at the end, which also clears any spinner.
     */
    fun updateButtonStates(
        phone: String,
        captcha: String,
        lastCreatedCaptchaSuccessAt: Date?,
    ) {
        binding?.apply {
            // the captcha button is only reset once 60 seconds have passed since the last captcha
            val canClickCaptchaButton =
                lastCreatedCaptchaSuccessAt?.let {
                    TimeUtils.getTimeSpan(
                        TimeUtils.getNowDate(),
                        it,
                        TimeConstants.SEC,
                    ) > 60
                } ?: true
            val text =
                when {
                    // A phone shorter than 11 characters disables both buttons, whatever the
                    // captcha field holds.
                    phone.length < 11 -> {
                        if (canClickCaptchaButton) {
                            btnCaptcha.isEnabled = false
                            btnCaptcha.hideProgress("验证码")
                        }
                        btnModify.isEnabled = false
                        "请输入手机号"
                    }
                    // With a full-length phone, the captcha button may be used, but submitting
                    // still needs a captcha of at least 6 characters.
                    captcha.length < 6 -> {
                        if (canClickCaptchaButton) {
                            btnCaptcha.isEnabled = true
                            btnCaptcha.hideProgress("验证码")
                        }
                        btnModify.isEnabled = false
                        "请输入验证码"
                    }
                    else -> {
                        if (canClickCaptchaButton) {
                            btnCaptcha.isEnabled = true
                            btnCaptcha.hideProgress("验证码")
                        }
                        btnModify.isEnabled = true
                        "提交修改"
                    }
                }

            btnModify.hideProgress(text)
        }
    }

    /**
     * Shows the seconds left of the 60-second wait. For example, a success 42 seconds ago gives
     * closeTo = 18 and the button shows 18s while disabled; at 60 seconds or more, it is enabled
     * and gets its normal label back.
     */
    fun updateCaptchaCountdown(successAt: Date) {
        val nowDate = TimeUtils.getNowDate()
        val s = TimeUtils.getTimeSpan(nowDate, successAt, TimeConstants.SEC)
        val closeTo = 60 - s

        binding?.let {
            if (closeTo > 0) {
                it.btnCaptcha.text = "${closeTo}s"
                it.btnCaptcha.isEnabled = false
            } else {
                it.btnCaptcha.isEnabled = true
                it.btnCaptcha.hideProgress("验证码")
            }
        }
    }

    override fun getDialogTitle(): String = "modifyPhone"

    override fun onViewReady() {
        super.onViewReady()

        // The transparent window background lets the dialog layout's own background show instead
        // of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        binding?.let { binding ->
            val phone = navArgsLazy.phone
            binding.textPhone.text =
                if (phone.isNullOrBlank()) "" else "当前号码：${navArgsLazy.phone}"

            // The buttons are registered with the progress-button library here, before the
            // showProgress and hideProgress calls made for them elsewhere in this class.
            bindProgressButton(binding.btnCaptcha)
            bindProgressButton(binding.btnModify)
        }
    }

    /**
     * Disables and recolours the modify button, then closes the dialog by navigating up after 1500
     * ms.
     */
    fun showUpdateSuccess() {
        binding?.let {
            it.btnModify.isEnabled = false
            it.btnModify.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.teal_200)))
            it.btnModify.hideProgress("更新成功")
            it.btnModify.postDelayed(
                {
                    findNavController().navigateUp()
                },
                1500,
            )
        }
    }

    override fun onStarted() {
        super.onStarted()

        // These subscriptions are disposed at ON_STOP, so each onStarted sets them up again
        // without leaving duplicates from an earlier start.
        binding?.let { binding ->
            binding.editPhone
                .textChanges()
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    emit(
                        ModifyPhoneViewEvent.FormDataChanged(
                            binding.editPhone.text.toString(),
                            binding.editCaptcha.text.toString(),
                        ),
                    )
                }.disposedWith(this, Lifecycle.Event.ON_STOP)

            binding.editCaptcha
                .textChanges()
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    emit(
                        ModifyPhoneViewEvent.FormDataChanged(
                            binding.editPhone.text.toString(),
                            binding.editCaptcha.text.toString(),
                        ),
                    )
                }.disposedWith(this, Lifecycle.Event.ON_STOP)

            // throttleFirst lets the first click through and drops further clicks within 500 ms,
            // so a double tap sends one event. The keyboard is hidden before the event is sent.
            binding.btnCaptcha
                .clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    hideKeyboardOnFocusedField(binding)
                    emit(
                        ModifyPhoneViewEvent.SendCaptchaClicked,
                    )
                }.disposedWith(this, Lifecycle.Event.ON_STOP)

            binding.btnModify
                .clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    hideKeyboardOnFocusedField(binding)
                    emit(
                        ModifyPhoneViewEvent.SubmitClicked,
                    )
                }.disposedWith(this, Lifecycle.Event.ON_STOP)
        }
    }

    /**
     * Passes this fragment to the injected bindings once the first view exists; injection must
     * have run by then, or the lateinit field throws.
     */
    override fun onFirstViewCreated() {
        super.onFirstViewCreated()

        modifyPhoneDialogBindings.setup(this)
    }
}
