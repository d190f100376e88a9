/*
 * A sectioned FlexibleAdapter list item that binds one entry of a post-class report into the
 * item_report_query_detail layout. bindViewHolder picks one of three displays: a course rating
 * (when both rating and time are given), an answered question (when the event has no track), or a
 * track event. getResultLabel and getTrackTypeLabel turn codes into the shown text. shouldShow
 * backs the adapter's filter, and equality depends only on reportEvent.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.dalnelor.data.network.models.enum_.LessonListTrackType
import com.dalnelor.data.network.models.postclassreportv2.ReportEvent
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.DateFormats
import com.dalnelor.yeeandroid.utils.getResizeWidthUrl
import com.dalnelor.yeeandroid.utils.getWebpUrl
import com.dalnelor.yeeandroid.utils.ossDownloadUrl
import com.willy.ratingbar.ScaleRatingBar
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.io.Serializable
import java.util.Date

class ReportEventItem(
        header: ReportEventHeaderItem,
        private val reportEvent: ReportEvent?,
        private val rating: Float? = null,
        private val time: Date? = null
) : AbstractSectionableItem<FlexibleViewHolder, ReportEventHeaderItem>(header), IFilterable<Serializable> {

    /**
     * Computed once per item as screen width minus 60dp in pixels. For example, a 1080px screen at
     * density 3 gives 1080 - 180 = 900, and that width is requested for the snapshot image.
     */
    private val imageWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReportEventItem

        // Only reportEvent is compared, so the header, rating and time are ignored. Two
        // rating-only items with a null reportEvent are therefore equal.
        return reportEvent == other.reportEvent
    }

    override fun hashCode(): Int {
        // Matches equals by hashing only reportEvent, with null mapped to 0.
        return reportEvent?.hashCode() ?: 0
    }

    override fun filter(constraint: Serializable?): Boolean {
        // The constraint must be a non-null Boolean, because the cast throws for null or any other
        // type.
        return shouldShow(constraint as Boolean)
    }

    override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: FlexibleViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        val context = holder.itemView.context

        // The rating display takes precedence over reportEvent. It shows a fixed label, makes the
        // rating bar visible, hides the snapshot and returns early.
        if (rating != null && time != null) {
            holder.itemView.findViewById<TextView>(R.id.text_time).text =
                    com.blankj.utilcode.util.TimeUtils.date2String(time, DateFormats.timeFormat)
            holder.itemView.findViewById<TextView>(R.id.text).text = "课程评价"
            holder.itemView.findViewById<ScaleRatingBar>(R.id.ratingbar).rating = rating
            holder.itemView.findViewById<ScaleRatingBar>(R.id.ratingbar).visibility =
                    View.VISIBLE
            holder.itemView.findViewById<FrameLayout>(R.id.layout_snapshot).visibility = View.GONE
            return
        }

        // Without an event the views are left exactly as they were.
        if (reportEvent == null) {
            return
        }

        holder.itemView.findViewById<TextView>(R.id.text_time).text =
                com.blankj.utilcode.util.TimeUtils.date2String(reportEvent.submitted, DateFormats.timeFormat)
        // Hidden by default; only the rating-track path at the end of the method makes it visible
        // again.
        holder.itemView.findViewById<ScaleRatingBar>(R.id.ratingbar).visibility = View.GONE

        if (reportEvent.track == null) {
            // An event with neither a track nor a solution shows only its time, with empty text
            // and no snapshot.
            val solution = reportEvent.solution ?: run {
                holder.itemView.findViewById<FrameLayout>(R.id.layout_snapshot).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.text).text = ""
                return
            }

            // Prefers the solution's own snapshot and falls back to the question's first sheet.
            val snapshot = solution.snapshot ?: solution.question.questionSheets?.firstOrNull()
            holder.itemView.findViewById<FrameLayout>(R.id.layout_snapshot).visibility =
                    if (snapshot != null) View.VISIBLE else View.GONE
            snapshot?.let {
                holder.itemView.findViewById<QMUIRadiusImageView2>(R.id.img_snapshot).apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE

                    // The URL is built from the inside out: first the download URL, then resized
                    // to imageWidth, then converted to WebP.
                    GlideHelper.with(context)
                            .load(getWebpUrl(getResizeWidthUrl(ossDownloadUrl(it), imageWidth)))
                            .into(holder.itemView.findViewById<QMUIRadiusImageView2>(R.id.img_snapshot))
                }
            }

            holder.itemView.findViewById<TextView>(R.id.text).apply {
                // Builds four lines, each a label coloured report_label followed by a value
                // coloured report_highlight. The first chosen index becomes a letter via 65 +
                // index, so 0 gives 'A' and 2 gives 'C'. The rate is scaled by 100 with two
                // decimals, so 0.8567 shows as 85.67%.
                SpanUtils.with(this)
                        .append("回答情况：")
                        .setForegroundColor(ColorUtils.getColor(R.color.report_label))
                        .appendLine("${solution.chooses?.firstOrNull()?.let { (65 + it).toChar() } ?: ""}（${this@ReportEventItem.getResultLabel(
                                solution.result
                        )}）")
                        .setForegroundColor(ColorUtils.getColor(R.color.report_highlight))

                        .append("班级平均正确率：")
                        .setForegroundColor(ColorUtils.getColor(R.color.report_label))
                        .appendLine("${String.format("%.2f", solution.avgCorrectRate * 100)}%")
                        .setForegroundColor(ColorUtils.getColor(R.color.report_highlight))

                        .append("我的用时：")
                        .setForegroundColor(ColorUtils.getColor(R.color.report_label))
                        .appendLine("${solution.thinkTime}s")
                        .setForegroundColor(ColorUtils.getColor(R.color.report_highlight))

                        .append("班级平均用时：")
                        .setForegroundColor(ColorUtils.getColor(R.color.report_label))
                        .appendLine("${solution.avgThinkTime}s")
                        .setForegroundColor(ColorUtils.getColor(R.color.report_highlight))
                        .create()
            }
            // Returning here skips the final visibility line, so the rating bar stays hidden for
            // questions.
            return

        } else {
            holder.itemView.findViewById<FrameLayout>(R.id.layout_snapshot).visibility = View.GONE

            // Track types that getTrackTypeLabel does not recognise produce an empty line.
            SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.text))
                    .appendLine(getTrackTypeLabel(reportEvent.track!!.type))
                    .setForegroundColor(ColorUtils.getColor(R.color.report_highlight))
                    .create()

            // the rating bar is only shown for rating events that carry a rating
            reportEvent.track
                    ?.takeIf { it.type == LessonListTrackType.Rating.value }
                    ?.rating
                    ?.let {
                        // If the track is not a rating or carries no rating, the elvis return
                        // leaves the bar hidden.
                        holder.itemView.findViewById<ScaleRatingBar>(R.id.ratingbar).rating =
                                it.toFloat()
                    } ?: return
        }
        // Reached only from a rating track that has a rating value.
        holder.itemView.findViewById<ScaleRatingBar>(R.id.ratingbar).visibility = View.VISIBLE
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_report_query_detail
    }

    /**
     * Only the sign matters: positive is correct, negative is wrong, and zero or null count as
     * unanswered.
     */
    fun getResultLabel(result: Int?): String {
        return when {
            result == null -> "未答"
            result > 0 -> "正确"
            result < 0 -> "错误"
            else -> "未答"
        }
    }

    /**
     * Compares the type against each LessonListTrackType value and returns an empty string when
     * none match.
     */
    fun getTrackTypeLabel(type: String): String {
        return when (type) {
            LessonListTrackType.Enter.value -> "进入课堂"
            LessonListTrackType.Exit.value -> "离开课堂"
            LessonListTrackType.Complete.value -> "课程结束"
            LessonListTrackType.Rating.value -> "课程评价"
            LessonListTrackType.Pause.value -> "视频暂停"
            LessonListTrackType.SkipQuestion.value -> "跳过讲解"
            LessonListTrackType.CheckPoint.value -> "在线中"
            else -> ""
        }
    }

    // with onlyWrong set, items whose solution result is positive are filtered out
    fun shouldShow(onlyWrong: Boolean): Boolean {
        // The elvis operator binds tighter than the comparison, so this reads (result ?: 1) > 0. A
        // missing solution or result counts as 1, which means that with onlyWrong set, rating-only
        // and track items are hidden as well. For example, a result of -1 is shown and a null
        // result is hidden.
        return !(onlyWrong && reportEvent?.solution?.result ?: 1 > 0)
    }

    override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        // Adds no behaviour to FlexibleViewHolder, so bindViewHolder looks up its views through
        // itemView on every bind.
        return object : FlexibleViewHolder(view, adapter) {}
    }
}
