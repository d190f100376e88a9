/*
 * Shows an end-of-class dialog that asks the lesson schedule feature to complete a schedule and
 * then shows the returned evaluation report. When the first view is created, the presenter binds
 * the dialog to the feature in both directions. When the view is ready, a ChangeSchedule event
 * with the schedule id from the nav arguments is emitted, and the mapped state comes back through
 * accept. Both buttons navigate away but keep customizationV2Fragment on the back stack.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.TimeUtils
import com.jakewharton.rxbinding3.view.clicks
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.EvaluationDialogBinding
import com.dalnelor.yeeandroid.utils.ViewSubjectFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RemindExitClassroomDialog :
    ViewSubjectFragment<RemindExitClassroomEvent>(),
    Consumer<RemindExitClassroomViewModel> {
    /**
     * Set in createDialogView and cleared in onDestroyView; accept and onStarted act only while it
     * is non-null, so state that arrives with no view is dropped.
     */
    private var binding: EvaluationDialogBinding? = null
    val navArgs: RemindExitClassroomDialogArgs by navArgs<RemindExitClassroomDialogArgs>()
    @Inject
    lateinit var remindExitClassroomDialogBindings: RemindExitClassroomPresenter

    override fun createDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return EvaluationDialogBinding.inflate(inflater,container,false).also {
            binding = it
        }.root
    }

    /**
     * A Value state shows the report: the duration truncated to whole minutes (150000 ms gives 2),
     * the must plus optional solutions (3 + 2 gives 5) and the right count. Any other state,
     * including null, hides the report.
     */
    override fun accept(vm: RemindExitClassroomViewModel) {
        val state = vm.reportResult
        binding?.let {
            val layout = it.layoutEvaluation
            if (state is DataState.Value) {
                layout.visibility = View.VISIBLE
                val data = state.value
                it.textDur.text = "${(data.evaluation.duration / (60 * 1000)).toInt()}分钟"
                it.textCount.text = "${data.solutionsEvaluation.mustSolutionsCount + data.solutionsEvaluation.optionalSolutionsCount}"
                it.textRight.text = "${data.solutionsEvaluation.rightSolutionsCount}"
            } else {
                layout.visibility = View.GONE
            }
        }
    }

    override fun getCustomLayoutId(): Int = R.layout.dialog_remind_exit_classroom

    override fun getDialogTitle(): String = "remindLeaveClassroom"

    override fun onViewReady() {
        super.onViewReady()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onStarted() {
        super.onStarted()
        binding?.let {
            it.btnCancel.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Opens the date-based destination for the current time; popUpTo with
                    // inclusive false removes everything above customizationV2Fragment but keeps
                    // that fragment.
                    findNavController().navigateSafe(
                        RemindExitClassroomDialogDirections.remindExitActionForDate(TimeUtils.getNowDate()),
                        NavOptions.Builder().setPopUpTo(R.id.customizationV2Fragment, false).build()
                    )
                }.disposedWith(this, Lifecycle.Event.ON_STOP)

            it.btnEnter.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Same back-stack rule, but opens the global schedules destination.
                    findNavController().navigateSafe(
                        RemindExitClassroomDialogDirections.actionGlobalSchedulesFragment(),
                        NavOptions.Builder().setPopUpTo(R.id.customizationV2Fragment, false).build()
                    )
                }.disposedWith(this, Lifecycle.Event.ON_STOP)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Connects this dialog to the feature through the presenter's two bindings.
        remindExitClassroomDialogBindings.setup(this)
    }

    override fun onViewReady3() {
        super.onViewReady3()
        // With no schedule id in the arguments, no event is emitted, so no completion is
        // requested.
        navArgs.scheduleId?.let {
            emit(RemindExitClassroomEvent.ChangeSchedule(it))
        }
    }
}
