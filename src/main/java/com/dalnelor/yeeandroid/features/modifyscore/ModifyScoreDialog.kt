/*
 * Shows a dialog with two linked wheels for a current and an expected score, both in steps of 5 up
 * to 100, and emits the pair as a ScoreModify event when the button is tapped. Start values come
 * from the student in the injected LoginFeature. ModifyScoreDialogBindings sends events out and
 * feeds view models back through accept, where a model watcher drives the button and cancelability
 * from the update result. Success arrives separately through onModifySuccess, which closes the
 * dialog.
 */
package com.dalnelor.yeeandroid.features.modifyscore

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.badoo.mvicore.modelWatcher
import com.blankj.utilcode.util.ColorUtils
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding3.view.clicks
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.ExpectationPickerBinding
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.result.ResultState
import com.dalnelor.yeeandroid.utils.ViewSubjectFragment
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SuppressLint("CheckResult")
class ModifyScoreDialog : ViewSubjectFragment<ModifyScoreEvent>(),
    Consumer<ModifyScoreViewModel> {

    /**
     * Hands every view model to the watcher, which compares it with the previous one and runs only
     * the blocks whose diff reports a change.
     */
    override fun accept(vm: ModifyScoreViewModel) {
        watcher(vm)
    }

    override fun getCustomLayoutId(): Int? = R.layout.expectation_picker

    override fun getDialogTitle(): String? = "editExpectedScore"

    @Inject
    lateinit var modifyScoreDialogBindings: ModifyScoreDialogBindings

    @Inject
    lateinit var userFeature: LoginFeature

    /**
     * Fixed options for the current-score wheel: 0, 5, ..., 100, 21 entries, rebuilt in
     * onViewReady.
     */
    private val subjectivityScores = mutableListOf<Int>()
    /**
     * Options for the expectation wheel, always starting at currentScore so the expectation cannot
     * be lower; e.g. currentScore 80 gives 80, 85, 90, 95, 100.
     */
    val expectationScores = mutableListOf<Int>()

    /**
     * Selected values sent with ScoreModify; both are rewritten by the wheel listeners.
     */
    var currentScore = 0
    var expectationScore = 0

    var binding: ExpectationPickerBinding? = null
        private set

    override fun createDialogView(
        inflater: LayoutInflater,
        root: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExpectationPickerBinding.inflate(inflater, root, false)
        return binding?.root
    }

    override fun onViewReady() {
        super.onViewReady()
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
        // With no student the wheels start at 0 current and 100 expected.
        val student = userFeature.state.student
        currentScore = student?.currentScoreBySubject ?: 0
        expectationScore = student?.expectationScoreBySubject ?: 100
        subjectivityScores.clear()
        for (score in 0..100 step 5) {
            subjectivityScores.add(score)
        }


        binding?.apply {
            wheelSubjectivity.run {
                data = subjectivityScores
                setSelectedItemPosition(subjectivityScores.indexOf(currentScore), false)
                // Picking a new current score rebuilds the expectation list from that score up,
                // e.g. 60 gives 60 to 100, 9 entries.
                setOnItemSelectedListener { _, data, _ ->
                    currentScore = data as Int
                    expectationScores.clear()
                    for (score in currentScore..100 step 5) {
                        expectationScores.add(score)
                    }
                    wheelExpectation.run {
                        this.data = expectationScores
                        // Keep the expectation reachable from the new current score
                        if (expectationScores.indexOf(expectationScore) < 0) {
                            // Example: expectation 70 with current 80 is not in 80..100, so it
                            // snaps to 100, the last entry.
                            expectationScore = expectationScores.last()
                        }
                        setSelectedItemPosition(
                            expectationScores.indexOf(expectationScore), false
                        )
                    }
                }
            }
            // Initial fill of the expectation wheel follows the same rule as the listener above,
            // so the first display already respects currentScore.
            expectationScores.clear()
            for (score in currentScore..100 step 5) {
                expectationScores.add(score)
            }
            wheelExpectation.run {
                data = expectationScores
                if (expectationScores.indexOf(expectationScore) < 0) {
                    expectationScore = expectationScores.last()
                }
                setSelectedItemPosition(expectationScores.indexOf(expectationScore), false)
                setOnItemSelectedListener { _, data, _ ->
                    expectationScore = data as Int
                }
            }


            // Registers the button with the progress-button library before the watcher calls
            // showProgress and hideProgress on it.
            bindProgressButton(btnModify)
        }
    }

    override fun onStarted() {
        super.onStarted()
        binding?.apply {
            // throttleFirst drops taps within 500 ms of the last accepted one, so a double tap
            // emits one event; disposal at ON_STOP pairs with this start hook.
            btnModify.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    emit(
                        ModifyScoreEvent.ScoreModify(
                            expectation = expectationScore, subjectivity = currentScore
                        )
                    )
                }.disposedWith(this@ModifyScoreDialog, Lifecycle.Event.ON_STOP)
        }
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Connects this dialog's events, view models and news to LoginFeature through
        // ModifyScoreDialogBindings.
        modifyScoreDialogBindings.setup(this)
    }

    private val watcher = modelWatcher<ModifyScoreViewModel> {
        // Only react when a different update result instance arrives
        val updateRstDiff = { p1: ModifyScoreViewModel, p2: ModifyScoreViewModel ->
            p1.updateUserResult !== p2.updateUserResult
        }
        // The diff uses reference inequality, so a new result object triggers the block even if
        // equal, while repeats of the same instance do not.
        watch({ it }, updateRstDiff) { vm ->
            binding?.apply {
                when (vm.updateUserResult) {
                    is ResultState.Data -> {
                        // Data re-enables the button with the primary colour and the submit label.
                        btnModify.run {
                            isEnabled = true
                            setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.primary)))
                            hideProgress("提交修改")
                        }
                    }
                    // A missing result is handled like Start and Stop: the dialog cannot be
                    // dismissed and the button is disabled, showing white progress.
                    null, is ResultState.Start, is ResultState.Stop -> {
                        dialog?.run {
                            setCanceledOnTouchOutside(false)
                            setCancelable(false)
                        }
                        btnModify.run {
                            isEnabled = false
                            showProgress {
                                this.buttonText = "更新中"
                                this.progressColor = ColorUtils.getColor(R.color.white)
                            }
                        }
                    }
                    is ResultState.Failure -> {
                        // After a failure the dialog becomes dismissable again so the user can
                        // retry or leave.
                        dialog?.run {
                            setCanceledOnTouchOutside(true)
                            setCancelable(true)
                        }
                        btnModify.apply {
                            isEnabled = true
                            setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.blue_alerted_20)))
                            hideProgress("更新失败，请重试")
                            // After 2500 ms the button returns to the primary colour and submit
                            // label; this runs even if another state has arrived meanwhile.
                            postDelayed({
                                setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.primary)))
                                hideProgress("提交修改")
                            }, 2500)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by ModifyScoreNewsListener on a successful student update; keeps the button disabled,
     * shows the accent colour and success label, and leaves via navigateUp 1500 ms later.
     */
    fun onModifySuccess() {
        binding?.apply {
            btnModify.run {
                isEnabled = false
                setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.colorAccent)))
                hideProgress("更新成功")
                postDelayed({
                    findNavController().navigateUp()
                }, 1500)
            }

        }
    }
}
