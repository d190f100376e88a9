/*
 * Binds one lesson row in a sectioned list: the lesson name, an optional topic type tag, circular
 * teacher and tutor avatars, and an enter-classroom button whose visibility and enabled state
 * follow a status string. Each item points to a header item through ISectionable, and setHeader
 * lets the adapter attach it to another header. The companion factories fix the status to
 * "normal", "waiting" or "doing", and only the "doing" factory passes a listener. Equality and
 * hash use only the lesson data, so two items with the same lesson compare equal whatever their
 * status, header or listener.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dalnelor.data.network.models.waitlists.LessonlistsItem
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.AppButtonStyles
import com.dalnelor.yeeandroid.utils.getResizeWidthUrl
import com.dalnelor.yeeandroid.utils.getWebpUrl
import com.dalnelor.yeeandroid.utils.ossDownloadUrl
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Status is a plain string; a value other than the three handled in bindViewHolder leaves the
 * button as the recycled view last had it.
 */
class LessonListV2Item(
    private var header: LessonListV2HeaderItem,
    private val lessonListItem: LessonlistsItem,
    private val status: String,
    val listener: Listener? = null
) : AbstractFlexibleItem<FlexibleViewHolder>(),
    ISectionable<FlexibleViewHolder, LessonListV2HeaderItem> {

    override fun getLayoutRes(): Int = R.layout.layout_lesson_list_item_v2

    override fun getHeader(): LessonListV2HeaderItem = header

    /**
     * The header is a var so the adapter can move this item under another header.
     */
    override fun setHeader(header: LessonListV2HeaderItem) {
        this.header = header
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): FlexibleViewHolder {

        // An empty anonymous subclass is enough because all binding reads views through
        // findViewById in bindViewHolder.
        return object : FlexibleViewHolder(
            view, adapter
        ) {}
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // This context is used only for the Glide requests below.
        val context = holder.itemView.context

        holder.itemView.findViewById<TextView>(R.id.text_lesson_name).text =
            lessonListItem.lesson.name
        // A null topic and a null typeName both become "", which hides the tag.
        val typeName = lessonListItem.lesson.topic?.typeName ?: ""
        if (typeName.isEmpty()) {
            // INVISIBLE keeps the tag's space in the layout, unlike GONE, so the rest of the row
            // keeps its position.
            holder.itemView.findViewById<QMUIRoundButton>(R.id.tag_lesson_type).visibility =
                View.INVISIBLE
        } else {

            // VISIBLE is set again because a recycled row may have had the tag hidden by an
            // earlier bind.
            holder.itemView.findViewById<QMUIRoundButton>(R.id.tag_lesson_type)
                .also {
                    it.text = typeName
                    it.visibility = View.VISIBLE
                }
        }
        // A null teacher or avatar clears the image. The avatar path becomes a download URL, is
        // resized to the width from 36f and is requested as WebP.
        lessonListItem.lesson.teacher?.avatar?.let {
            GlideHelper.with(context)
                .load(
                    it.ossDownloadUrl().getResizeWidthUrl(ConvertUtils.dp2px(36f)).getWebpUrl()
                ).circleCrop().into(holder.itemView.findViewById<QMUIRadiusImageView>(
                    R.id.img_avatar_teacher
                ))
        } ?: GlideHelper.with(context).load(null as String?).into(
            holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_avatar_teacher)
        )
        // The tutor avatar goes through the same null check, URL steps and circle crop as the
        // teacher avatar, into the assistant image view.
        lessonListItem.lesson.tutor?.avatar?.let {
            GlideHelper.with(context)
                .load(
                    it.ossDownloadUrl().getResizeWidthUrl(ConvertUtils.dp2px(36f)).getWebpUrl()
                ).circleCrop().into(holder.itemView.findViewById<QMUIRadiusImageView>(
                    R.id.img_avatar_assistant
                ))
        } ?: GlideHelper.with(context).load(null as String?).into(
            holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_avatar_assistant)
        )
        // The click listener is attached on every bind for every status; a GONE or disabled button
        // never passes clicks through to it.
        holder.itemView.findViewById<QMUIRoundButton>(
            R.id.btn_enter_classroom
        ).setOnClickListener {
            listener?.onEnterClick()
        }

        // Both tag images are reset on every bind from the shared AppButtonStyles instance:
        // primary for the teacher, secondary for the assistant.
        holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_avatar_teacher_tag)
            .setImageDrawable(AppButtonStyles.instance.primaryStyle)
        holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_avatar_assistant_tag)
            .setImageDrawable(AppButtonStyles.instance.secondaryStyle)
        // There is no else branch, so button state is only reset for these three values.
        when (status) {
            "waiting" -> {
                // "waiting": the button is shown but disabled, so it cannot be pressed.
                holder.itemView.findViewById<QMUIRoundButton>(
                    R.id.btn_enter_classroom
                )
                    .apply {
                        visibility = View.VISIBLE

                    }

                holder.itemView.findViewById<QMUIRoundButton>(
                    R.id.btn_enter_classroom
                )
                    .apply {
                        isEnabled = false

                    }
            }
            "doing" -> {
                // "doing": the button is shown and enabled; this is the only state whose clicks
                // reach the listener.
                holder.itemView.findViewById<QMUIRoundButton>(
                    R.id.btn_enter_classroom
                )
                    .apply {
                        visibility = View.VISIBLE

                    }

                holder.itemView.findViewById<QMUIRoundButton>(
                    R.id.btn_enter_classroom
                )
                    .apply {
                        isEnabled = true

                    }

            }
            "normal" -> {
                // "normal": GONE removes the button from the layout; isEnabled is left as an
                // earlier bind set it, which has no effect while it is hidden.
                holder.itemView.findViewById<QMUIRoundButton>(R.id.btn_enter_classroom)
                    .visibility = View.GONE
            }
        }
    }

    /**
     * Only lessonListItem is compared, through its own equals; header, status and listener are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LessonListV2Item

        if (lessonListItem != other.lessonListItem) return false

        return true
    }

    /**
     * Hashes the same field that equals compares, so equal items give equal hashes.
     */
    override fun hashCode(): Int {
        return lessonListItem.hashCode()
    }

    /**
     * onEnterClick carries no lesson, so each listener has to know which lesson it was created
     * for.
     */
    interface Listener {
        fun onEnterClick()
    }

    companion object {
        /**
         * Builds a row with no listener whose button is hidden.
         */
        fun createNormal(
            itemHeaderItem: LessonListV2HeaderItem,
            lessonListItem: LessonlistsItem
        ): LessonListV2Item {
            return LessonListV2Item(itemHeaderItem, lessonListItem, "normal")
        }

        /**
         * Builds a row with no listener whose button is shown but disabled.
         */
        fun createWaiting(
            itemHeaderItem: LessonListV2HeaderItem,
            lessonListItem: LessonlistsItem
        ): LessonListV2Item {
            return LessonListV2Item(itemHeaderItem, lessonListItem, "waiting")
        }

        /**
         * Builds a row whose button is shown, enabled and wired to the listener.
         */
        fun createDoing(
            itemHeaderItem: LessonListV2HeaderItem,
            lessonListItem: LessonlistsItem, listener: Listener
        ): LessonListV2Item {
            return LessonListV2Item(itemHeaderItem, lessonListItem, "doing", listener)
        }


    }

}
