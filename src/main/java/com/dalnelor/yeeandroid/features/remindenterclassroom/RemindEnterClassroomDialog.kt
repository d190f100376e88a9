/*
 * Shows a pre-class reminder dialog with the current lesson's type, name and teacher and tutor
 * avatars, all taken from the login feature's schedule state. The views are filled once in
 * onViewReady. Cancel and enter clicks are subscribed in onStarted and passed to disposedWith with
 * ON_STOP. The enter button reads the schedule state again on each tap rather than reusing what
 * was read during setup.
 */
package com.dalnelor.yeeandroid.features.remindenterclassroom

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dalnelor.common.BaseDialogFragment
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.AppButtonStyles
import com.dalnelor.yeeandroid.utils.getResizeWidthUrl
import com.dalnelor.yeeandroid.utils.getWebpUrl
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.ossDownloadUrl
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RemindEnterClassroomDialog : BaseDialogFragment() {
    @Inject
    lateinit var userFeature: LoginFeature

    override fun getCustomLayoutId(): Int = R.layout.dialog_remind_enter_classroom

    override fun getDialogTitle(): String = "remindEnterClassroom"

    override fun onViewReady() {
        super.onViewReady()
        // ColorDrawable(0) is fully transparent, so only the layout draws; touches outside are
        // ignored, so the user must choose a button.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.setCanceledOnTouchOutside(false)

        val schedule = userFeature.state.schedule
        val lesson = schedule?.currentLessonList?.lesson
        // A missing schedule, lesson, topic or type name all become an empty string, which hides
        // the tag with INVISIBLE so it still keeps its space.
        val lessonType = lesson?.topic?.typeName ?: ""
        if (lessonType.isEmpty()) {
            requireView().findViewById<Button>(R.id.tag_lesson_type).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<Button>(R.id.tag_lesson_type).apply {
                text = lessonType
                visibility = View.VISIBLE
            }
        }
        // Without a lesson, the name, avatars and tag images stay as the layout defines them.
        if (lesson != null) {
            requireView().findViewById<TextView>(R.id.text_lesson_name).apply {
                text = lesson.name
            }
            // Each avatar is requested as WebP at the pixel width of 36dp and cropped to a circle;
            // a null avatar skips the load.
            lesson.teacher?.avatar?.let {
                GlideHelper.with(requireContext()).load(
                    getWebpUrl(
                        it.ossDownloadUrl()
                            .getResizeWidthUrl(ConvertUtils.dp2px(36.0f))
                    )
                )
                    .circleCrop().into(requireView().findViewById<QMUIRadiusImageView>(R.id.img_avatar_teacher))
            }
            lesson.tutor?.avatar?.let {
                GlideHelper.with(requireContext()).load(
                    getWebpUrl(
                        it.ossDownloadUrl()
                            .getResizeWidthUrl(ConvertUtils.dp2px(36.0f))
                    )
                )
                    .circleCrop().into(requireView().findViewById<QMUIRadiusImageView>(R.id.img_avatar_assistant))
            }
            // The tag images are styled only when a lesson exists: the teacher gets the primary
            // style and the assistant the secondary one.
            requireView().findViewById<QMUIRadiusImageView>(R.id.img_avatar_teacher_tag)
                .setImageDrawable(AppButtonStyles.instance.getPrimaryStyle())
            requireView().findViewById<QMUIRadiusImageView>(R.id.img_avatar_assistant_tag)
                .setImageDrawable(AppButtonStyles.instance.getSecondaryStyle())
        }
    }

    override fun onStarted() {
        super.onStarted()
        // throttleFirst passes only the first click in each 500 ms window, so a double tap
        // navigates up once.
        requireView().findViewById<QMUIRoundButton>(R.id.btn_cancel).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                findNavController().navigateUp()
            }.disposedWith(this, Lifecycle.Event.ON_STOP)

        requireView().findViewById<QMUIRoundButton>(R.id.btn_enter).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // An unpaid schedule is checked first, so it shows a toast and closes even during
                // the tweak time; if neither check holds, the tap does nothing and the dialog
                // stays open.
                if (userFeature.state.schedule?.isScheduleUnpay() == true) {
                    ToastUtils.showShort("课时不足，请先购买课时包")
                    findNavController().navigateUp()
                } else if (userFeature.state.schedule?.isInTweakTime() == true) {
                    findNavController().navigateSafe(R.id.action_start_learn)
                }
            }.disposedWith(this, Lifecycle.Event.ON_STOP)
    }
}
