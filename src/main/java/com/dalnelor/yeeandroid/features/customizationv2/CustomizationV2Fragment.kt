/*
 * Shows a home screen list of cards: a scrollable upload header, an optional post-class report
 * card, an enter-classroom card, the schedule, student info and batches items. View models arrive
 * through accept, and a model watcher compares single fields by reference to add, update or remove
 * cards and to finish or lock the refresh layout. Card actions and item clicks navigate, while
 * pull-to-refresh, load-more and first show emit CustomizationEvents. The lifecycle hooks run in
 * order: bindings are set up on the first view, then the status bar and app bar are set up, then
 * the list is wired and its items are created once, and finally the header is added and the first
 * loads are requested.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.badoo.mvicore.modelWatcher
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.data.network.models.Schedule
import com.dalnelor.yeeandroid.DateFormats
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.HistoryListBinding
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.utils.result.LoadState
import com.dalnelor.yeeandroid.views.items.BatchItem
import com.dalnelor.yeeandroid.views.items.BatchesItem
import com.dalnelor.yeeandroid.views.items.ScheduleItem
import com.dalnelor.yeeandroid.views.items.StudentInfoItem
import com.dalnelor.yeeandroid.views.items.TaskCardItem
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import io.reactivex.functions.Consumer

class CustomizationV2Fragment :
    ViewSubjectDialogFragment<CustomizationEvent>(),
    Consumer<CustomizationViewModel>,
    TaskCardItem.ActionListener,
    eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener,
    BatchItem.Listener {
    /**
     * Must be assigned before any card action runs, because onAction reads its state.
     */
    lateinit var customizationV2Feature: CustomizationV2Feature

    /**
     * Must be assigned before onFirstViewCreated, which calls setup on it.
     */
    lateinit var customizationV2FragmentBindings: CustomizationV2FragmentBindings

    /**
     * Lives as long as the fragment, not the view, so its items survive view recreation.
     */
    val adapter = FlexibleItemAdapter(mutableListOf(), this)

    /**
     * Built once per fragment; whether the adapter already holds it tells onViewReady2 if this is
     * the first show.
     */
    private val headerItem: TaskCardItem = TaskCardItem.createUploadSheetItem(this)
    /**
     * Created in onViewPostReady but added to the list only by the report watcher, once a report
     * value exists.
     */
    var todayItem: TaskCardItem? = null
        private set
    var footerItem: StudentInfoItem? = null
        private set
    var placeholderItem: ScheduleItem? = null
        private set
    var batchesItem: BatchesItem? = null
        private set

    /**
     * Pixel value read by CollapseCornerListener as the radius when the app bar is fully expanded.
     */
    var cornerRadius = com.blankj.utilcode.util.ConvertUtils.dp2px(15f)
        private set

    /**
     * Nulled in onDestroyView, so every view access goes through a safe call.
     */
    var binding: HistoryListBinding? = null
        private set

    override fun getLayoutId(): Int = R.layout.history_list

    override fun getScreenName(): String = "customize"

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = HistoryListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached from the list before the binding is
        // dropped.
        binding?.list?.setAdapter(null)
        binding = null
    }

    override fun onAction(action: String) {
        // Any other action string is ignored.
        when (action) {
            "UploadSheet" -> {
                findNavController().navigateSafe(R.id.action_homePageFragment_to_uploadFragment)
            }
            "EnterClassroom" -> {
                // Comparing with true treats a missing schedule as paid, so the check falls
                // through to the lesson test.
                if (customizationV2Feature.state.scheduleValue?.isScheduleUnpay() == true) {
                    com.blankj.utilcode.util.ToastUtils.showLong("课时不足，请先购买课时包")
                } else {
                    // A current lesson list leads to the classroom, and without one the card opens
                    // homework.
                    if (customizationV2Feature.state.scheduleValue?.currentLessonList != null) {
                        findNavController().navigateSafe(R.id.action_homePageFragment_to_classroomFragment)
                    } else {
                        findNavController().navigateSafe(R.id.action_homePageFragment_to_homeworkFragment)
                    }
                }
            }
            "PostClassReport" -> {
                val action = CustomizationV2Directions.actionToDate(
                    TimeUtils.getNowDate()
                )
                findNavController().navigateSafe(action)
            }
        }
    }

    override fun onSheetsClick(sheets: List<Uri>) {
        // Opens the media viewer at the first sheet, flagged as an answer sheet.
        val action =
            CustomizationV2Directions.actionToMedia(*sheets.toTypedArray())
                .setPosition(0)
                .setAnswerSheet(true)
        findNavController().navigateSafe(action)
    }

    override fun onMistakesClick(sheets: List<Uri>) {
        val action =
            CustomizationV2Directions.actionToMedia(
                *sheets.toTypedArray()
            ).setPosition(0)
        findNavController().navigateSafe(action)
    }

    /**
     * Returns true only for the three handled item types, so other clicks stay unconsumed.
     */
    override fun onItemClick(view: View, position: Int): Boolean {
        val item = adapter.getItem(position)
        when (item) {
            is ScheduleItem -> findNavController().navigateSafe(R.id.action_homePageFragment_to_homeworkFragment)
            is StudentInfoItem -> findNavController().navigateSafe(R.id.action_homePageFragment_to_studentFragment)
            is BatchesItem -> findNavController().navigateSafe(R.id.action_homePageFragment_to_uploadFragment)
            else -> return false
        }
        return true
    }

    override fun accept(vm: CustomizationViewModel) {
        watcher(vm)
    }

    /**
     * Each watch selects the whole model and uses its own diff, so a block runs only when that one
     * field's reference changes.
     */
    private val watcher = modelWatcher<CustomizationViewModel> {
        val reportDiff = { p1: CustomizationViewModel, p2: CustomizationViewModel ->
            p1.report !== p2.report
        }
        watch({ it }, reportDiff) {
            // Runs 6000 ms later with the model captured now, adding the report card at the top
            // when the report holds a value and removing it otherwise; nothing is posted while the
            // view is gone.
            binding?.list?.postDelayed({
                todayItem?.let { item ->
                    if (it.report is DataState.Value<*> && !adapter.contains(item)) {
                        adapter.addItem(0, item)
                        adapter.smoothScrollToPosition(0)
                    } else if (it.report !is DataState.Value<*>) {
                        adapter.removeItem(adapter.getGlobalPositionOf(item))
                    }
                }
            }, 6000)
        }

        val scheduleDiff = { p1: CustomizationViewModel, p2: CustomizationViewModel ->
            p1.schedule !== p2.schedule
        }
        watch({ it }, scheduleDiff) {
            placeholderItem?.scheduleData = it.schedule
            // Any state other than a value gives null here, which makes the schedule not
            // tweakable.
            val schedule = (it.schedule as? DataState.Value<Schedule>)?.value
            // The enter-classroom card is wanted only for a schedule in tweak time with at least
            // one arrangement.
            val tweakable = schedule != null && schedule.isInTweakTime() &&
                !schedule.arrangements.isNullOrEmpty()
            // Stays -1 when no enter-classroom card is listed; otherwise it holds that card's
            // position, refreshed with the new schedule when tweakable.
            var index = -1
            adapter.currentItems
                .filterIsInstance<TaskCardItem>()
                .forEach {
                    if (it.action == "EnterClassroom") {
                        index = adapter.getGlobalPositionOf(it)
                        if (tweakable) {
                            it.schedule = schedule!!
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            // Adds the card at the top when it is wanted and missing, and removes it when it is
            // unwanted but present. A card at position 2 with tweakable false is removed from
            // position 2.
            if (tweakable) {
                if (index < 0) {
                    adapter.addItem(
                        0,
                        TaskCardItem.createEnterClassroomItem(schedule!!, this@CustomizationV2Fragment)
                    )
                    adapter.smoothScrollToPosition(0)
                }
            } else if (index >= 0) {
                adapter.removeItem(index)
            }
        }

        val diff = { p1: CustomizationViewModel, p2: CustomizationViewModel ->
            p1.student !== p2.student
        }
        watch({ it }, diff) {
            footerItem?.userResource = it.student
        }

        val batchesDiff = { p1: CustomizationViewModel, p2: CustomizationViewModel ->
            p1.batchesResult !== p2.batchesResult
        }
        watch({ it }, batchesDiff) { model ->
            when (val result = model.batchesResult) {
                is LoadState.Loading -> {
                    // Only a refresh load shows the spinner, so a load-more leaves the batches
                    // item unchanged.
                    if (result.refresh) {
                        batchesItem?.showLoading()
                    }
                }
                is LoadState.Error -> {
                    // Both refresh and load-more are ended as failed, since either may have
                    // started this load.
                    binding?.refreshLayout?.run {
                        finishRefresh(false)
                        finishLoadMore(false)
                    }
                }
                is LoadState.Value -> {
                    // A null or empty next cursor means no more pages.
                    val hasMore = !result.next.isNullOrEmpty()
                    binding?.refreshLayout?.run {
                        // A refresh with more pages reopens paging. Any last page, refresh or not,
                        // closes the indicator and turns off load-more until onViewReady2 or a
                        // later refresh turns it back on.
                        if (result.refresh) {
                            if (hasMore) {
                                finishRefresh()
                                setEnableLoadMore(true)
                                setEnableAutoLoadMore(true)
                            } else {
                                closeHeaderOrFooter()
                                setEnableLoadMore(false)
                                setEnableAutoLoadMore(false)
                            }
                        } else {
                            if (hasMore) {
                                finishLoadMore()
                            } else {
                                closeHeaderOrFooter()
                                setEnableLoadMore(false)
                                setEnableAutoLoadMore(false)
                            }
                        }
                    }
                    // The refresh flag travels with the batches, so the item can tell a first page
                    // from a later one.
                    batchesItem?.setBatches(result.value, result.refresh)
                    if (!hasMore) {
                        batchesItem?.refreshStatus()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        setHasOptionsMenu(true)

        // Makes the status bar translucent and measures it. The height pads the app bar and is
        // also subtracted from the corner listener's range.
        val statusHeight = (activity as AppCompatActivity).run {
            com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this)
            com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(this as Context)
        }

        binding?.run {
            (activity as AppCompatActivity).run {
                setSupportActionBar(toolbar)
                setTitle("小e学会，e学就会")
            }

            // The list background must be a GradientDrawable, or this cast throws.
            val background = list.background as GradientDrawable

            // Push the app bar content below the status bar
            layoutAppbar.setPadding(0, statusHeight, 0, 0)
            // Round the list's top corners as the app bar collapses
            layoutAppbar.addOnOffsetChangedListener(CollapseCornerListener(this, background, this@CustomizationV2Fragment, statusHeight))
        }
    }

    override fun onViewPostReady() {
        super.onViewPostReady()

        binding?.run {
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            // Gives each listed card layout a bottom offset of 15, edges included.
            list.addItemDecoration(
                FlexibleItemDecoration(requireActivity()).apply {
                    addItemViewType(R.layout.item_task_card_schedule, 0, 0, 0, 15)
                    addItemViewType(R.layout.item_student_info, 0, 0, 0, 15)
                    addItemViewType(R.layout.item_schedule, 0, 0, 0, 15)
                    addItemViewType(R.layout.item_task_card_title, 0, 0, 0, 15)
                    addItemViewType(R.layout.item_batches, 0, 0, 0, 15)
                    withEdge(true)
                    withLeftEdge(true)
                },
            )

            val date = TimeUtils.getNowDate()
            textYearMonth.text = TimeUtils.date2String(date, DateFormats.yearMonthFormat)
            textDay.text = TimeUtils.date2String(date, DateFormats.dayFormat)

            // Created once and held back from the list; the report watcher decides when to show
            // it.
            if (todayItem == null) {
                val date = TimeUtils.getNowDate()
                todayItem = TaskCardItem.createPostClassReportItem(date, this@CustomizationV2Fragment)
            }
            // Each item is appended only on the first view, giving the order schedule, student
            // info, batches.
            if (placeholderItem == null) {
                val item = ScheduleItem(null)
                placeholderItem = item
                adapter.addItem(item)
            }
            if (footerItem == null) {
                val item = StudentInfoItem()
                footerItem = item
                adapter.addItem(item)
            }
            if (batchesItem == null) {
                val item = BatchesItem(BatchesItem.STATUS_LOADING, this@CustomizationV2Fragment)
                batchesItem = item
                adapter.addItem(item)
            }
            adapter.smoothScrollToPosition(0)

            // Pull-to-refresh reloads the first page of batches and sends the same events as the
            // first show, without Retry.
            refreshLayout.setOnRefreshListener(
                com.scwang.smart.refresh.layout.listener.OnRefreshListener {
                    emit(CustomizationEvent.LoadBatches(true))
                    emit(CustomizationEvent.NowRequested)
                    emit(CustomizationEvent.Exit)
                },
            )
            refreshLayout.setOnLoadMoreListener(
                com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
                    emit(CustomizationEvent.LoadBatches(false))
                },
            )
        }
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        customizationV2FragmentBindings.setup(this)
    }

    // On first show the header is added and data loaded; afterwards loading is re-enabled
    override fun onViewReady2() {
        super.onViewReady2()
        // The adapter and header outlive the view, so only the first show adds the header and
        // loads data.
        if (!adapter.contains(headerItem)) {
            adapter.addScrollableHeader(headerItem)
            emit(CustomizationEvent.LoadBatches(true))
            emit(CustomizationEvent.NowRequested)
            emit(CustomizationEvent.Exit)
            emit(CustomizationEvent.Retry)
        } else {
            // A recreated view gets load-more back, since an earlier last page may have turned it
            // off.
            binding?.run {
                refreshLayout.setEnableLoadMore(true)
                refreshLayout.setEnableAutoLoadMore(true)
            }
        }
    }
}
