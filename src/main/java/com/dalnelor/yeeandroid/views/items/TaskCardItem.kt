/*
 * Builds a FlexibleAdapter card for one of three task actions: entering a classroom, uploading a
 * sheet, or viewing a post-class report. Each companion factory supplies the data its kind needs:
 * a Schedule for the classroom card, a refresh Date for the report card, and nothing extra for the
 * upload card. bindViewHolder chooses the icon, title, description and button label by action. It
 * then sets the button to call ActionListener.onAction with that action string. Equality and hash
 * use only the action, so the adapter treats two cards with the same action as one item, whatever
 * their schedule or time.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dalnelor.data.network.models.Schedule
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.DateFormats
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Date

/**
 * When action is ACTION_ENTER_CLASSROOM, schedule and its startTime must be non-null, because the
 * bind code reads them with !!.
 */
class TaskCardItem(val action: String, val listener: ActionListener, var schedule: Schedule? = null, private var refreshTime: Date? = null) : AbstractFlexibleItem<FlexibleViewHolder>() {
    interface ActionListener {
        fun onAction(action: String)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): FlexibleViewHolder {
        return TaskCardViewHolder(view, adapter, view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_card_task
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>) {
        // An action that matches no constant falls through without setting icon or texts, so the
        // row keeps whatever the layout or an earlier bind left there. Only the click listener
        // below is still set.
        when(action) {
            // In this branch, a null schedule or startTime throws NullPointerException. The end
            // time adds 2 × 3,600,000 ms = 7,200,000 ms to the start.
            ACTION_ENTER_CLASSROOM -> {
                // the class ends two hours after its start
                val dateEnd = TimeUtils.getDate(schedule!!.startTime!!, 2L, 3600000)
                holder.itemView.findViewById<ImageView>(R.id.img_task).setImageResource(R.drawable.ic_class)
                // The card invites the user into the class only if isInTweakTime() is true and
                // arrangements is non-empty. If schedule is null or either check fails, it shows
                // the "get ready, class is starting" text.
                val textTaskName = if (schedule?.isInTweakTime() == true && !schedule?.arrangements.isNullOrEmpty()) {
                    "上课中，请进入课堂"
                } else "请准备，课程即将开始"
                holder.itemView.findViewById<TextView>(R.id.text_task_name).text = textTaskName
                // The description shows a range from the start time to the computed end, with both
                // ends formatted by DateFormats.timeFormat.
                holder.itemView.findViewById<TextView>(R.id.text_task_desc).text = "上课时间：${TimeUtils.date2String(schedule!!.startTime!!, DateFormats.timeFormat)}-${TimeUtils.date2String(dateEnd, DateFormats.timeFormat)}"
                holder.itemView.findViewById<QMUIRoundButton>(R.id.btn_action).text = "上课"
            }
            ACTION_UPLOAD_SHEET -> {
                holder.itemView.findViewById<ImageView>(R.id.img_task).setImageResource(R.drawable.ic_upload_exam)
                holder.itemView.findViewById<TextView>(R.id.text_task_name).text = "上传作业/试卷照片"
                holder.itemView.findViewById<TextView>(R.id.text_task_desc).text = "专家会分析学习情况，并定制方案"
                holder.itemView.findViewById<QMUIRoundButton>(R.id.btn_action).text = "上传"
            }
            ACTION_POST_CLASS_REPORT -> {
                holder.itemView.findViewById<ImageView>(R.id.img_task).setImageResource(R.drawable.ic_report)
                holder.itemView.findViewById<TextView>(R.id.text_task_name).text = "课后学习报告已更新"
                // refreshTime is set only by createPostClassReportItem; other constructors leave
                // it null.
                holder.itemView.findViewById<TextView>(R.id.text_task_desc).text = "更新时间：${TimeUtils.date2String(refreshTime, DateFormats.isoDateFormat)}"
                holder.itemView.findViewById<QMUIRoundButton>(R.id.btn_action).text = "查看"
            }
        }

        // The listener is set again on each bind, so a recycled holder reports this item's action,
        // not the previous one's.
        holder.itemView.findViewById<QMUIRoundButton>(R.id.btn_action).setOnClickListener { listener.onAction(action) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as TaskCardItem

        // Only action is compared, so schedule and refreshTime play no part in equality.
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        return action.hashCode()
    }

    class TaskCardViewHolder (view: View?, adapter: FlexibleAdapter<*>?, itemView: View?, adapter1: FlexibleAdapter<*>?) : FlexibleViewHolder(itemView, adapter1)

    companion object Factory {
        /**
         * These strings pick the bind branch and are the values passed to ActionListener.onAction.
         */
        const val ACTION_UPLOAD_SHEET = "UploadSheet"
        const val ACTION_ENTER_CLASSROOM = "EnterClassroom"
        const val ACTION_POST_CLASS_REPORT = "PostClassReport"

        fun createUploadSheetItem(listener: ActionListener): TaskCardItem {
            return TaskCardItem(ACTION_UPLOAD_SHEET, listener)
        }

        fun createEnterClassroomItem(schedule: Schedule, listener: ActionListener): TaskCardItem {
            return TaskCardItem(ACTION_ENTER_CLASSROOM, listener, schedule)
        }

        fun createPostClassReportItem(refreshtime: Date, listener: ActionListener): TaskCardItem {
            // The Date is passed by name so that schedule keeps its null default.
            return TaskCardItem(ACTION_POST_CLASS_REPORT, listener, refreshTime = refreshtime)
        }
    }
}
