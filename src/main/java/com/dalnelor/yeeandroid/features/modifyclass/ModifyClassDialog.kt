/*
 * A dialog lets the user pick a grade and a class number on two wheels, then sends an UpdateClass
 * event when the button is clicked. onViewReady fills the wheels from the LoginFeature's current
 * student, and onStarted wires throttled clicks to emit. onFirstViewCreated calls the presenter
 * setup, which routes events to the feature and returns ViewModels through accept to a
 * ModelWatcher that switches the button between loading, idle and failure looks. onUpdateSuccess,
 * called by the news listener, shows success and navigates up. binding is null outside the view's
 * lifetime, so every view access goes through binding?.let.
 */
package com.dalnelor.yeeandroid.features.modifyclass

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.ModelWatcher
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding3.view.clicks
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.GradeClassPickerBinding
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.ViewSubjectFragment
import com.dalnelor.yeeandroid.utils.WheelPickerHelper
import com.dalnelor.yeeandroid.utils.result.ResultState
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class ModifyClassDialog : ViewSubjectFragment<UiEvent>(), Consumer<ViewModel> {

    /**
     * lateinit, so it must be assigned before onFirstViewCreated calls setup on it, or that call
     * throws.
     */
    lateinit var modifyClassDialogBindings: ModifyClassPresenter

    /**
     * Read in onViewReady for the current student, so it must be assigned before then.
     */
    lateinit var userFeature: LoginFeature

    /**
     * Index i stands for grade i + 6: onViewReady subtracts 6 to get a position, and the click
     * handler adds 6 back.
     */
    private val gradeNames = listOf("六年级", "初一", "初二", "初三")
    /**
     * Holds "1" to "30" after onViewReady; the click handler sends the entry at the class wheel's
     * position, not the position itself.
     */
    val classNames = mutableListOf<String>()

    /**
     * Non-null only between createDialogView and onDestroyView; the setter is private so only this
     * fragment swaps it.
     */
    var binding: GradeClassPickerBinding? = null
        private set

    override fun createDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false, so the view is returned unattached and the caller of
        // createDialogView places it.
        binding = GradeClassPickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getCustomLayoutId(): Int? = R.layout.grade_class_picker

    override fun getDialogTitle(): String = "modifyClass"

    override fun onViewReady() {
        super.onViewReady()
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        // Add classname [1,30]
        classNames.clear()
        // The list is cleared first so a repeated onViewReady still leaves exactly 30 entries.
        for (i in 1..30) classNames.add("$i")

        // Get user info from feature
        val student = userFeature.state
        // A missing student falls back to grade 0.
        val grade = student.student?.grade ?: 0
        val className = student.student?.clazz ?: "#"
        // For clazz "5", indexOf gives 4. A missing student gives "#", which is not in the list,
        // so -1 is clamped to position 0 (class "1").
        val clazz = classNames.indexOf(className).let { if (it < 0) 0 else it }

        binding?.let {
            // Grade 8 becomes position 2, which is "初二" in gradeNames.
            WheelPickerHelper.setWheelData(it.wheelGrade, gradeNames, grade - 6)
            WheelPickerHelper.setWheelData(it.wheelClass, classNames, clazz)

            // The label is built once here, because the listeners only run on later wheel changes.
            val text = "${gradeNames[it.wheelGrade.currentItemPosition]}年级 ${
                classNames[it.wheelClass.currentItemPosition]
            }班"

            it.textGradeAndClass.text = text

            // Add listener to wheel picker
            it.wheelGrade.setOnItemSelectedListener(
                GradeChangeListener(
                    it
                )
            )
            it.wheelClass.setOnItemSelectedListener(
                ClassChangeListener(
                    it
                )
            )

            // Registers the button with the progress-button library so the watcher's showProgress
            // and hideProgress calls can act on it.
            bindProgressButton(it.btnModify)
        }
    }

    override fun onStarted() {
        super.onStarted()

        binding?.let {
            // throttleFirst drops clicks within 500 ms of an accepted one, so a double tap emits
            // one event. The subscription is disposed at ON_STOP and made again by the next
            // onStarted.
            it.btnModify.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(Consumer<Unit> { _ ->
                    // Grade wheel starts at grade 6
                    emit(
                        UiEvent.UpdateClass(
                            grade = it.wheelGrade.currentItemPosition + 6,
                            clazz = classNames[it.wheelClass.currentItemPosition]
                        )
                    )
                })
                .disposedWith(this, Lifecycle.Event.ON_STOP)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means later callbacks find null and skip their view work.
        binding = null
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()

        // Setup binding
        modifyClassDialogBindings.setup(this)
    }

    /**
     * The block runs only when updateUserResult is a different reference (!==), so a ViewModel
     * with the same result object does not redraw the button.
     */
    private val store: ModelWatcher<ViewModel> =
        ModelWatcher.Builder<ViewModel>().apply {
            watch(
                { it }, { oldValue, newValue -> oldValue.updateUserResult !== newValue.updateUserResult },
                {

                    binding?.let { binding ->
                        when (it.updateUserResult) {
                            // null is treated as loading too. The dialog becomes non-cancelable
                            // and the button is disabled, so the dialog cannot be dismissed or the
                            // request sent twice while it runs.
                            null, is ResultState.Start, is ResultState.Stop -> {
                                // Loading action
                                dialog?.setCanceledOnTouchOutside(false)
                                dialog?.setCancelable(false)
                                binding.btnModify.isEnabled = false

                                binding.btnModify.showProgress {
                                    // Progress text and color
                                    buttonText = "更新中"
                                    progressColorRes = R.color.progress_text
                                }
                            }
                            is ResultState.Data<*> -> {
                                // On data the button is enabled and shown as blue with the default
                                // text.
                                binding.btnModify.isEnabled = true
                                binding.btnModify.setBgData(
                                    ColorStateList.valueOf(
                                        com.blankj.utilcode.util.ColorUtils.getColor(
                                            R.color.augustBlue
                                        )
                                    )
                                )
                                binding.btnModify.hideProgress("提交修改")
                            }
                            is ResultState.Failure -> {
                                // On failure the dialog becomes dismissible again, and the button
                                // turns red with a retry message.
                                dialog?.setCanceledOnTouchOutside(true)
                                dialog?.setCancelable(true)
                                binding.btnModify.isEnabled = true
                                binding.btnModify.setBgData(
                                    ColorStateList.valueOf(
                                        com.blankj.utilcode.util.ColorUtils.getColor(
                                            R.color.jellyfishRed
                                        )
                                    )
                                )
                                binding.btnModify.hideProgress(
                                    "更新失败，请重试"
                                )

                                // After 2,500 ms the button goes back to blue with the default
                                // text, so the user can retry.
                                binding.btnModify.postDelayed({
                                    binding.btnModify.setBgData(
                                        ColorStateList.valueOf(
                                            com.blankj.utilcode.util.ColorUtils.getColor(
                                                R.color.augustBlue
                                            )
                                        )
                                    )
                                    binding.btnModify.hideProgress("提交修改")
                                }, 2_500)
                            }
                        }
                    }
                }
            )
        }.build()

    override fun accept(vm: ViewModel) {
        // Each ViewModel that the presenter's binding delivers is passed to the watcher, which
        // applies only the changes it watches.
        store(vm)
    }

    /**
     * ModifyClassNewsListener calls this when a StudentInfoNews carries Data. It leaves the button
     * disabled and green, then navigates up after 2,500 ms.
     */
    fun onUpdateSuccess() {
        binding?.let {
            // Disable press
            it.btnModify.isEnabled = false
            it.btnModify.setBgData(
                ColorStateList.valueOf(
                    com.blankj.utilcode.util.ColorUtils.getColor(
                        R.color.zucchiniGreen
                    )
                )
            )
            it.btnModify.hideProgress("更新成功")

            it.btnModify.postDelayed({
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
            }, 2_500)
        }
    }

}
