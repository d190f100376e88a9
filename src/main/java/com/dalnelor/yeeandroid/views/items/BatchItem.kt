/*
 * Renders one homework batch as a row in a FlexibleAdapter list, using a sheet list and a status
 * string that are fixed when the item is built. bindViewHolder sorts the sheets by submission time
 * and groups them by image source. It then shows the earliest sheet's date and thumbnail and
 * branches on the status to fill the warning text, the answer or mistake thumbnail and the topic
 * rows held in tweakAdapter. Clicks reach the Listener with URI lists that the same bind
 * collected.
 */
package com.dalnelor.yeeandroid.views.items

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.data.network.models.batches.SheetsItem
import com.dalnelor.data.network.models.enum_.BatchItemStatus
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.DateFormats
import com.dalnelor.yeeandroid.utils.getRotateUrl
import com.dalnelor.yeeandroid.utils.getResizeWidthUrl
import com.dalnelor.yeeandroid.utils.getWebpUrl
import com.dalnelor.yeeandroid.utils.ossDownloadUrl
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The status must match one of the BatchItemStatus values for its branch to run. Any other string
 * skips the whole status block, and both statistics then show "-".
 */
class BatchItem(private val sheets: List<SheetsItem>, private val status: String, val listener: Listener) :
  AbstractFlexibleItem<FlexibleViewHolder>() {

  /**
   * This is refilled on every bind and handed to the listener as the same list instance, so a
   * click sees whatever the latest bind collected.
   */
  val wrongCutUris = mutableListOf<Uri>()
  /**
   * Holds the topic rows. It lives as long as the item, not the holder, and is rebuilt only in the
   * Analyzed branch.
   */
  private val tweakAdapter = FlexibleItemAdapter(mutableListOf())

  override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): FlexibleViewHolder {
    // The view and adapter are passed twice because BatchItemHolder forwards only its third and
    // fourth arguments to FlexibleViewHolder.
    return BatchItemHolder(view, adapter, view, adapter)
  }

  override fun getLayoutRes(): Int {
    return R.layout.item_batch
  }

  override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                              holder: FlexibleViewHolder,
                              position: Int,
                              payloads: MutableList<Any>) {

    // Without this clear, a rebind would append duplicate URIs to the list left by the previous
    // bind.
    wrongCutUris.clear()
    val context = holder.itemView.context
    // groupBy keeps the order in which each source first appears, so the first group starts with
    // the earliest-submitted sheet.
    val sortedSheets = sheets.sortedWith(SubmittedComparator())
    val groups = sortedSheets.groupBy { it.src }
    // The sheets list must be non-empty, because first() throws on an empty map.
    val item = groups.values.first().first()

    holder.itemView.findViewById<TextView>(R.id.text_date).text =
        TimeUtils.date2String(item.submitted, DateFormats.fullDateTimeFormat)

    // The calls apply innermost first: ossDownloadUrl, then getResizeWidthUrl with 60dp converted
    // to pixels, then getRotateUrl with this sheet's rotation, then getWebpUrl.
    val imgUrl = getWebpUrl(getRotateUrl(getResizeWidthUrl(ossDownloadUrl(item.src), ConvertUtils.dp2px(60f)), item.rotation))
    GlideHelper.with(context)
        .load(imgUrl)
        .centerCrop()
        .into(holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_sheets))

    val tagSheetsCount = holder.itemView.findViewById<QMUIRoundButton>(R.id.tag_sheets_count)
    // This counts distinct sources, not sheets. Sheets with sources A, A and B show "2张".
    tagSheetsCount.text = "${groups.size}张"
    holder.itemView.findViewById<FrameLayout>(R.id.layout_sheets).setOnClickListener {
      // Each source group becomes one URI through map2AnswerSheetUri, in the same order as the
      // groups.
      listener.onSheetsClick(groups.entries.map { map -> SheetsItem.map2AnswerSheetUri(map.value) })
    }

    // These stay null unless the Analyzed branch runs. Null makes the statistics below show "-".
    var totalWrongCuts: Int? = null
    var totalRightQuestions: Int? = null
    when (status) {
      BatchItemStatus.Invalid.value -> {
        holder.itemView.findViewById<TextView>(R.id.title_tweak).visibility = View.GONE
        holder.itemView.findViewById<RecyclerView>(R.id.list_tweak).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.text_waring).apply {
          visibility = View.VISIBLE
          // This reads sheets[0] in constructor order, not the earliest-sorted sheet.
          text = sheets[0].error ?: "作业不合规, 无分析结果"
        }
        holder.itemView.findViewById<FrameLayout>(R.id.layout_mistakes).visibility = View.GONE
      }
      BatchItemStatus.Analyzing.value -> {
        holder.itemView.findViewById<TextView>(R.id.title_tweak).visibility = View.GONE
        holder.itemView.findViewById<RecyclerView>(R.id.list_tweak).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.text_waring).apply {
          visibility = View.VISIBLE
          text = "作业智能诊断分析中···"
        }
        holder.itemView.findViewById<FrameLayout>(R.id.layout_mistakes).visibility = View.GONE
      }
      BatchItemStatus.NotCorrected.value -> {
        holder.itemView.findViewById<TextView>(R.id.title_tweak).visibility = View.GONE
        holder.itemView.findViewById<RecyclerView>(R.id.list_tweak).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.text_waring).apply {
          visibility = View.VISIBLE
          text = "未批改的作业"
        }
        holder.itemView.findViewById<FrameLayout>(R.id.layout_mistakes).visibility = View.VISIBLE

        // Suggested answers from every sheet are collected as download URIs. They are shown as
        // "作业答案" rather than as mistakes.
        sheets.forEach { item ->
          item.suggestedAnswers?.forEach {
            wrongCutUris.add(Uri.parse(ossDownloadUrl(it)))
          }
        }
        if (wrongCutUris.size > 0) {
          holder.itemView.findViewById<FrameLayout>(R.id.layout_mistakes).visibility = View.VISIBLE
          // The rotation applied here comes from the earliest sheet, not from the answer image
          // itself.
          val imgUrl = getWebpUrl(getRotateUrl(getResizeWidthUrl(wrongCutUris[0].toString(), ConvertUtils.dp2px(60f)),
                                               item.rotation))
          GlideHelper.with(context)
              .load(imgUrl)
              .centerCrop()
              .into(holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_mistakes))
          holder.itemView.findViewById<TextView>(R.id.text_mistakes).text = "作业答案"
          val tagMistakesCount = holder.itemView.findViewById<QMUIRoundButton>(R.id.tag_mistakes_count)
          tagMistakesCount.text = "${wrongCutUris.size}张"
          holder.itemView.findViewById<FrameLayout>(R.id.layout_mistakes).setOnClickListener {
            listener.onMistakesClick(wrongCutUris)
          }
          // This branch neither clears nor fills tweakAdapter, so the topic section shows only if
          // an earlier Analyzed bind left rows in it.
          val visibility = if (tweakAdapter.isEmpty) View.GONE else View.VISIBLE
          holder.itemView.findViewById<TextView>(R.id.title_tweak).visibility = visibility
          holder.itemView.findViewById<RecyclerView>(R.id.list_tweak).visibility = visibility
        } else {
          holder.itemView.findViewById<FrameLayout>(R.id.layout_mistakes).visibility = View.GONE
        }
      }
      BatchItemStatus.Analyzed.value -> {
        holder.itemView.findViewById<TextView>(R.id.text_waring).visibility = View.GONE
        // The adapter and layout manager are set again on each bind because the holder may have
        // been recycled from another row.
        holder.itemView.findViewById<RecyclerView>(R.id.list_tweak).adapter = tweakAdapter
        holder.itemView.findViewById<RecyclerView>(R.id.list_tweak).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The adapter is cleared before the rows are rebuilt so that titles do not pile up across
        // binds.
        tweakAdapter.clear()
        var wrongCuts = 0
        var rightQuestions = 0
        val tweakTitles = linkedSetOf<String>()
        sheets.forEach { sheetsItem ->
          sheetsItem.questions?.forEach {
            // Every wrong cut is counted, but only those with a non-null src add a URI. Three
            // wrong cuts with one null src give a count of 3 and two thumbnails.
            it.solutions?.forEach { solutionsItem ->
              solutionsItem.wrongCuts?.forEach { wrongCutsItem ->
                wrongCuts++
                wrongCutsItem.src?.let { src ->
                  wrongCutUris.add(Uri.parse(ossDownloadUrl(src)))
                }
              }
              // Each right-cut entry adds one to the right-question total, whatever its content.
              solutionsItem.rightCuts?.forEach { rightCutsItem ->
                rightQuestions++
              }
            }
          }
          // The linked set keeps titles in first-seen order and drops repeats across all sheets.
          sheetsItem.items?.forEach { item ->
            item.lesson.topic?.let { topic ->
              if (!tweakTitles.contains(topic.title)) {
                tweakTitles.add(topic.title)
              }
            }
          }
        }
        totalWrongCuts = wrongCuts
        totalRightQuestions = rightQuestions

        // Two topic titles per row; the last row may hold only one
        tweakTitles.toList().let {
          // Titles [a, b, c] become the rows (a, b) and (c, null).
          for (i in it.indices step 2) {
            tweakAdapter.addItem(BatchTweakV2Item(it[i], it.getOrNull(i + 1)))
          }
        }
        val tweakVisibility = if (tweakAdapter.isEmpty) View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.title_tweak).visibility = tweakVisibility
        holder.itemView.findViewById<RecyclerView>(R.id.list_tweak).visibility = tweakVisibility

        // The thumbnail shows the first collected mistake, while the tag counts all URIs, not the
        // wrongCuts total.
        if (wrongCutUris.size > 0) {
          holder.itemView.findViewById<FrameLayout>(R.id.layout_mistakes).visibility = View.VISIBLE
          val imgUrl = getWebpUrl(getRotateUrl(getResizeWidthUrl(wrongCutUris[0].toString(), ConvertUtils.dp2px(60f)),
                                               item.rotation))
          GlideHelper.with(context)
              .load(imgUrl)
              .centerCrop()
              .into(holder.itemView.findViewById<QMUIRadiusImageView>(R.id.img_mistakes))
          holder.itemView.findViewById<TextView>(R.id.text_mistakes).text = "错题截图"
          val tagMistakesCount = holder.itemView.findViewById<QMUIRoundButton>(R.id.tag_mistakes_count)
          tagMistakesCount.text = "${wrongCutUris.size}张"
          holder.itemView.findViewById<FrameLayout>(R.id.layout_mistakes).setOnClickListener {
            listener.onMistakesClick(wrongCutUris)
          }
        } else {
          holder.itemView.findViewById<FrameLayout>(R.id.layout_mistakes).visibility = View.GONE
        }
      }
    }

    SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.text_type))
        .appendLine("类型")
        .setFontSize(12, true)
        .setForegroundColor(ColorUtils.getColor(R.color.best_tags_grey))
        .append("作业")
        .setFontSize(16, true)
        .setForegroundColor(ColorUtils.getColor(R.color.best_black))
        .create()

    // This label shows the wrong-cut count, although its view id says sheets.
    SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.text_sheets_count))
        .appendLine("错误题数")
        .setFontSize(12, true)
        .setForegroundColor(ColorUtils.getColor(R.color.best_tags_grey))
        .append(totalWrongCuts?.toString() ?: "-")
        .setFontSize(18, true)
        .setForegroundColor(ColorUtils.getColor(R.color.best_black))
        .create()

    // This label shows the right-question count, although its view id says mistakes.
    SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.text_mistakes_count))
        .appendLine("正确题数")
        .setFontSize(12, true)
        .setForegroundColor(ColorUtils.getColor(R.color.best_tags_grey))
        .append(totalRightQuestions?.toString() ?: "-")
        .setFontSize(18, true)
        .setForegroundColor(ColorUtils.getColor(R.color.best_black))
        .create()
  }

  /**
   * Only sheets is compared, so two items with equal sheets but different status or listener are
   * equal. hashCode matches this by hashing only sheets.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as BatchItem
    if (sheets != other.sheets) return false
    return true
  }

  override fun hashCode(): Int {
    return sheets.hashCode()
  }

  companion object {
    /**
     * Each factory fixes one BatchItemStatus value, so a new status needs both a factory and a
     * branch in bindViewHolder.
     */
    fun createAnalyzed(sheets: List<SheetsItem>, listener: Listener): BatchItem {
      return BatchItem(sheets, BatchItemStatus.Analyzed.value, listener)
    }

    fun createAnalyzing(sheets: List<SheetsItem>, listener: Listener): BatchItem {
      return BatchItem(sheets, BatchItemStatus.Analyzing.value, listener)
    }

    fun createInvalid(sheets: List<SheetsItem>, listener: Listener): BatchItem {
      return BatchItem(sheets, BatchItemStatus.Invalid.value, listener)
    }

    fun createNotCorrected(sheets: List<SheetsItem>, listener: Listener): BatchItem {
      return BatchItem(sheets, BatchItemStatus.NotCorrected.value, listener)
    }
  }

  /**
   * The view and adapter parameters are ignored, and only itemView and flexibleAdapter reach the
   * superclass.
   */
  class BatchItemHolder(view: View?,
                        adapter: FlexibleAdapter<*>?,
                        itemView: View?,
                        flexibleAdapter: FlexibleAdapter<*>?) : FlexibleViewHolder(itemView, flexibleAdapter)

  class SubmittedComparator : Comparator<SheetsItem> {
    override fun compare(o1: SheetsItem, o2: SheetsItem): Int {
      // compareValues orders a null submitted before any non-null value, so undated sheets sort
      // first.
      return compareValues(o1.submitted, o2.submitted)
    }
  }

  /**
   * Both callbacks receive URIs built during the latest bind: one per source group for sheets, and
   * the collected answer or mistake images for mistakes.
   */
  interface Listener {
    fun onSheetsClick(data: List<Uri>)
    fun onMistakesClick(data: List<Uri>)
  }
}
