/*
 * Shows and edits a student's profile. It renders view models built from LoginFeature state, opens
 * a dialog or picker for each field, and emits typed nicknames as StudentInfoAction values. State
 * flows in through StudentInfoBindings to accept, and actions flow back out through emit. The view
 * binding exists only between createView and onDestroyView, so each UI access checks it for null.
 * The save button checks the required student fields in a fixed order and, when all are set,
 * leaves this screen for the destination given by the navigation argument or a default.
 */
package com.dalnelor.yeeandroid.features.studentinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.widget.textChanges
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.StudentInfoBinding
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.features.photos.PhotosFragment
import com.dalnelor.yeeandroid.utils.GradeNames
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.result.ResultState
import com.dalnelor.yeeandroid.utils.showImageAvatar
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class StudentInfoFragment :
        ViewSubjectDialogFragment<StudentInfoAction>(),
        Consumer<ViewModel> {

    override fun getLayoutId(): Int {
        return R.layout.fragment_student_info
    }

    /**
     * Must be assigned before the view starts or any button is pressed, because the nickname
     * subscription, the phone dialog and the save checks read its state directly.
     */
    lateinit var userFeature: LoginFeature

    /**
     * Must be assigned before onFirstViewCreated, which calls its setup.
     */
    lateinit var studentInfoFragmentBindings: StudentInfoBindings

    /**
     * Null before createView and after onDestroyView; binding exposes it without the non-null
     * assertion.
     */
    private var _binding: StudentInfoBinding? = null
    private val binding get() = _binding

    override fun createView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return StudentInfoBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    /**
     * Only a ResultState.Data student changes the views; other states leave them as they were, and
     * nothing happens once the view is gone.
     */
    override fun accept(vm: ViewModel) {

        binding?.let { ui ->

            when (val studentResult = vm.studentResult) {
                is ResultState.Data -> {

                    val student = studentResult.value
                    showImageAvatar(student, ui.avatarImage, com.blankj.utilcode.util.ConvertUtils.dp2px(36f))
                    // Grade 9 gets the first stage label, any other grade the second, and a null
                    // grade shows empty text.
                    ui.stageText.text = student.grade?.let {
                        if (it == 9) {
                            "中考冲刺"
                        } else {
                            "巩固提升"
                        }
                    } ?: ""

                    ui.currentText.text = student.currentScoreBySubject?.toString()
                            ?: ""
                    ui.expectationText.text = student.expectationScoreBySubject?.toString()
                            ?: ""

                    ui.schoolText.text = student.school?.name ?: ""
                    // A null grade is looked up as 0, and a null name from GradeNames shows as
                    // empty text.
                    ui.gradeText.text = GradeNames.getGradeName(student.grade ?: 0) ?: ""

                    ui.phoneText.text = student.phone.toString()

                    (student.clazz ?: "").let {
                        // A class value of "3" shows as "3班"; null or empty shows nothing.
                        if (it.isNotEmpty()) {
                            ui.classText.text = "${it}班"
                        } else {
                            ui.classText.text = ""
                        }
                    }

                    // Rewrites the field only when it differs from state, so a state update
                    // echoing what the user typed doesn't reset the text being edited.
                    if (student.nickname != ui.nameInput.text.toString()) {
                        ui.nameInput.setText(student.nickname ?: "")
                    }

                }
                else -> {}
            }

        }

    }

    override fun getScreenName() = "profile"

    override fun onViewReady() {
        super.onViewReady()
        // Without this, onCreateOptionsMenu is not called and the save button never appears.
        setHasOptionsMenu(true)
        val activity = activity as AppCompatActivity
        binding?.let { ui ->
            activity.setSupportActionBar(ui.toolbar)
            activity.title = getString(R.string.student_page_title)
            com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(activity)
            // Push the toolbar below the status bar
            val height = ui.toolbar.layoutParams.height
            // New AppBarLayout params keep the toolbar's current height with width -1 (match
            // parent), replacing the old params so a top margin can be set.
            val params: LinearLayout.LayoutParams = AppBarLayout.LayoutParams(-1, height)
            params.topMargin = com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(activity as Context)
            ui.toolbar.layoutParams = params
            // The toolbar's back arrow pops this screen through the navigation controller.
            ui.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        }

    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        binding?.let { ui ->

            ui.expectationLayout.setOnClickListener {
                // The current-score and expectation rows open the same dialog.
                findNavController().navigateSafe(R.id.action_to_modify_expectation_dialog)
            }
            ui.currentLayout.setOnClickListener {
                findNavController().navigateSafe(R.id.action_to_modify_expectation_dialog)
            }
            ui.schoolLayout.setOnClickListener {
                // The school picker opens with fixed region strings as both arguments.
                findNavController().navigateSafe(
                        StudentInfoFragmentDirections.actionToSelectSchoolDialog(
                                "上海市",
                                "上海市"
                        )
                )
            }
            ui.gradeLayout.setOnClickListener {
                // The grade and class rows open the same dialog.
                findNavController().navigateSafe(StudentInfoFragmentDirections.actionStudentInfoFragmentToModifyClassDialog())
            }
            ui.classLayout.setOnClickListener {
                findNavController().navigateSafe(StudentInfoFragmentDirections.actionStudentInfoFragmentToModifyClassDialog())
            }
            ui.avatarLayout.setOnClickListener {
                findNavController().navigateSafe(
                        StudentInfoFragmentDirections.actionToPhotos().apply {
                            // The photo screen opens in avatar mode.
                            this.mode = PhotosFragment.Mode.Avatar
                        }
                )
            }
            ui.phoneLayout.setOnClickListener {
                findNavController().navigateSafe(
                        StudentInfoFragmentDirections.actionToModifyPhoneDialog(
                                userFeature.state.student?.phone
                        )
                )
            }

        }
    }

    override fun onStarted() {
        super.onStarted()
        // The nickname subscription is made on each start and disposed on ON_STOP, matching the
        // bindings' window. Debounce waits 1000 ms after the last change, so quickly typing "Ann"
        // emits "Ann" once instead of "A", "An", "Ann".
        binding?.let { ui ->

            // nickname input change
            ui.nameInput.textChanges()
                    .debounce(1000L, TimeUnit.MILLISECONDS)
                    .subscribe { name ->
                        val currentName = userFeature.state.student?.nickname
                        // Blank text is dropped, as is text equal to the stored nickname, so
                        // clearing the field or accept's own setText sends no update.
                        if (!name.isNullOrBlank() && currentName != name.toString()) {
                            emit(StudentInfoAction.UpdateNickname(name.toString()))
                        }
                    }.disposedWith(this@StudentInfoFragment, Lifecycle.Event.ON_STOP)
        }
    }

    private var saveMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_student_info, menu)

        // The save entry must be the first item of the inflated menu; its action view contains the
        // round save button.
        saveMenuItem = menu.getItem(0)
        saveMenuItem?.apply {
            val saveBtn = actionView.findViewById<QMUIRoundButton>(R.id.save_btn)
            saveBtn.setOnClickListener {
                val user = userFeature.state.student
                // The first missing field in this order gets a short toast: nickname, school,
                // grade, class, current score, expectation score. Only when all are present does
                // the screen navigate on.
                when {
                    user?.nickname.isNullOrBlank() -> {
                        ToastUtils.showShort("请填写学生姓名")
                    }
                    user?.school == null -> {
                        ToastUtils.showShort("请选择学校")
                    }
                    user?.grade == null -> {
                        ToastUtils.showShort("请选择年级")
                    }
                    user?.clazz.isNullOrBlank() -> {
                        ToastUtils.showShort("请选择班级")
                    }
                    user?.currentScoreBySubject == null -> {
                        ToastUtils.showShort("请填写当前分数")
                    }
                    user?.expectationScoreBySubject == null -> {
                        ToastUtils.showShort("请填写目标分数")
                    }
                    else -> {
                        navigateToNextStep()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; later callbacks then skip UI work.
        _binding = null
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Wires the feature, this fragment and the news listener; the binder then connects and
        // disconnects them on each start and stop.
        studentInfoFragmentBindings.setup(this@StudentInfoFragment)
    }

    val args by navArgs<StudentInfoFragmentArgs>()

    fun navigateToNextStep() {
        // An argument of 0 or less selects the default action_to_test route, and any positive id
        // is used as the destination. Both routes pop this screen inclusively and launch single
        // top, so back navigation doesn't return to the form.
        if (args.naviToDestinationId <= 0) {
            findNavController().navigateSafe(
                    R.id.action_to_test,
                    null,
                    NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setPopUpTo(R.id.studentInfoFragment, true)
                            .build()
            )
        } else {
            findNavController().navigateSafe(
                    args.naviToDestinationId,
                    null,
                    NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setPopUpTo(R.id.studentInfoFragment, true)
                            .build()
            )
        }
    }
}
