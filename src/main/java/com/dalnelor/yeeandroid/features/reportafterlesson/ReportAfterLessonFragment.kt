/*
 * Shows a post-lesson report as an expandable RecyclerView list and sends the screen's start event
 * to the report feature. Setup is spread over lifecycle hooks. onViewReady styles the toolbar.
 * onViewPostReady attaches layout, spacing, the adapter and the Gloading status holder.
 * onFirstViewCreated wires the bindings, and onViewReady2 emits OnCreate with the navigation day.
 * Each ViewModel arriving in accept either shows a loading status or rebuilds the whole list: a
 * top item, a solution section, a tab row, and one collapsible header per report item with its
 * events as sub-items. Clicking a header collapses the other sections.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.billy.android.loading.Gloading
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.data.network.models.postclassreportv2.ReportEvent
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.views.items.PlaceholderItem
import com.dalnelor.yeeandroid.views.items.ReportAfterLessonSolutionItem
import com.dalnelor.yeeandroid.views.items.ReportAfterLessonTabItem
import com.dalnelor.yeeandroid.views.items.ReportAfterLessonTabListener
import com.dalnelor.yeeandroid.views.items.ReportAfterLessonTopItem
import com.dalnelor.yeeandroid.views.items.ReportEventHeaderItem
import com.dalnelor.yeeandroid.views.items.ReportEventItem
import com.dalnelor.yeeandroid.views.items.TitleItem
import com.dalnelor.yeeandroid.views.status.StatusViewAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ReportAfterLessonFragment :
    ViewSubjectDialogFragment<ReportAfterLessonEvent>(),
    Consumer<ViewModel>,
    FlexibleAdapter.OnItemClickListener,
    ReportAfterLessonTabListener {

    /**
     * Set by injection; onFirstViewCreated calls its setup, which links this fragment to the
     * report feature in both directions.
     */
    @Inject
    lateinit var reportAfterLessonFragmentBindings: ReportAfterLessonFragmentBindings

    override fun getLayoutId(): Int = R.layout.fragment_report_lesson
    override fun getScreenName(): String = "postClassReport"

    /**
     * Built at construction with this fragment as item-click listener. The listener is removed in
     * onDestroy, while the adapter itself outlives each view and is detached in onDestroyView.
     */
    val adapter = FlexibleItemAdapter(mutableListOf<IFlexible<*>>(), this)
    /**
     * Gloading holder wrapping the list, used to switch between loading and loaded status; created
     * once per view and cleared with it.
     */
    private var stickyHeaderHelper: Gloading.Holder? = null
    /**
     * Navigation arguments; only day is read, as the date passed to OnCreate.
     */
    val args by navArgs<ReportAfterLessonFragmentArgs>()

    override fun onViewReady() {
        super.onViewReady()
        setHasOptionsMenu(true)
        // The cast throws if the host is not an AppCompatActivity.
        val activity = activity as AppCompatActivity

        activity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        activity.title = getString(R.string.title_report_after_lesson)
        // With a translucent status bar the toolbar would sit under it, so the top margin below
        // pushes it down by the status bar height.
        QMUIStatusBarHelper.translucent(activity)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        val lp = toolbar.layoutParams
        // Replaces the toolbar's params with AppBarLayout ones of full width and the original
        // height, carrying the top margin set next.
        val alp = AppBarLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            lp.height
        )
        alp.topMargin = QMUIStatusBarHelper.getStatusbarHeight(activity as Context)
        toolbar.layoutParams = alp
        // The navigation icon pops this destination through the nav controller.
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        val actionBar = activity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        val titleWrapper = activity.supportActionBar
        titleWrapper?.setDisplayShowHomeEnabled(true)
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        requireView().findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(requireActivity())
        }

        // Spacing per item layout. Most types get 15 on every side. The query action, detail,
        // utterance and answer rows get 15 left and right only, with no top or bottom gap. The tab
        // row gets 15 below only. The withEdge options also apply offsets at the list borders.
        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(
            FlexibleItemDecoration(requireActivity()).apply {
                addItemViewType(R.layout.item_report_after_lesson_top, 15)
                addItemViewType(R.layout.item_report_after_lesson_solution, 15)
                addItemViewType(R.layout.item_report_after_lesson_title, 15)
                addItemViewType(R.layout.item_report_query_header, 15)
                addItemViewType(R.layout.item_report_after_lesson_evaluation, 15)
                addItemViewType(R.layout.item_report_query_action, 15, 0, 15, 0)
                addItemViewType(R.layout.item_report_query_detail, 15, 0, 15, 0)
                addItemViewType(R.layout.item_report_after_lesson_student_utterance, 15, 0, 15, 0)
                addItemViewType(R.layout.item_report_query_answer, 15, 0, 15, 0)
                addItemViewType(R.layout.item_report_after_lesson_tab, 0, 0, 0, 15)
                withEdge(true)
                withTopEdge(true)
                withBottomEdge(true)
                withLeftEdge(true)
            }
        )

        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Guarded so a list already wrapped is not wrapped twice; onDestroyView resets it to null,
        // so each new view gets its own holder.
        if (stickyHeaderHelper == null) {
            stickyHeaderHelper = Gloading.from(StatusViewAdapter())
                .wrap(requireView().findViewById<RecyclerView>(R.id.list))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the click listener given to the adapter at construction.
        adapter.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view, so it is detached from the old RecyclerView here.
        requireView().findViewById<RecyclerView>(R.id.list).adapter = null
        stickyHeaderHelper = null
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Starts the two-way binding with the feature; the feature's ViewModels then arrive in
        // accept.
        reportAfterLessonFragmentBindings.setup(this)
    }

    override fun onViewReady2() {
        super.onViewReady2()
        // UiEventMapper turns this into LoadTracks for the same day; the result comes back through
        // accept.
        emit(ReportAfterLessonEvent.OnCreate(args.day))
    }

    override fun accept(vm: ViewModel) {
        // Only Empty and Value are handled; a null reportResult or any other state leaves the
        // screen as it is.
        when (val rv = vm.reportResult) {
            is DataState.Empty -> {
                // Shows the loading status while no report is present; the argument is passed to
                // the status adapter as is.
                stickyHeaderHelper?.showLoadingStatus(14)
            }
            is DataState.Value -> {
                val trackV2 = rv.value
                // The list is rebuilt from scratch on each Value, so earlier items and expansions
                // are dropped.
                adapter.clear()

                adapter.addItem(ReportAfterLessonTopItem(trackV2.evaluation))

                val answerTitle = TitleItem(
                    "答题情况"
                )
                adapter.addItem(answerTitle)
                // The solution item goes into the first title's section at position 0.
                adapter.addItemToSection(ReportAfterLessonSolutionItem(answerTitle, trackV2.solutionsEvaluation), answerTitle, 0)
                val lessonTitle = TitleItem(
                    "课堂详情"
                )
                adapter.addItem(lessonTitle)
                // The tab item calls back onFilterChanged on this fragment.
                adapter.addItem(ReportAfterLessonTabItem(this@ReportAfterLessonFragment))
                trackV2.reportItems.onEachIndexed { index, it ->
                    val root = ReportEventHeaderItem(
                        it
                    )
                    adapter.addItem(root)
                    addEventItems(root, it.events, it.rating)
                    // Only the first report item schedules this. 1500 ms later all sections
                    // collapse and that first header opens, so it is the one open section after
                    // loading.
                    if (index == 0) {
                        requireView().findViewById<RecyclerView>(R.id.list).postDelayed({
                            adapter.collapseAll()
                            adapter.expand(root)
                        }, 1500)
                    }
                }
                // The placeholder is the last row, after all report sections.
                adapter.addItem(PlaceholderItem())
                // Status switches to loaded only after the whole list is built.
                stickyHeaderHelper?.showLoadSuccess()
            }
            else -> Unit
        }
    }

    /**
     * Appends events as sub-items of headItem, in order. A nested lessonReport is expanded in
     * place under the same header, with no rating. A complete-type event is followed by an extra
     * rating item holding f1 and the track's submitted value, but only when f1 is not null.
     * Example: events [A normal, B complete] with f1 = 4.0 give sub-items A, B, rating(4.0); with
     * f1 null they give A, B.
     */
    fun addEventItems(headItem: ReportEventHeaderItem, events: List<ReportEvent>, f1: Float?) {
        // Nothing to add; a nested report with no events ends the recursion here.
        if (events.isEmpty())
            return

        // The sequence is lazy, so forEach pulls one event at a time. Items from a nested report
        // are added while flatMap handles that event, before any later event of this list, which
        // keeps the original order.
        events
            .asSequence()
            .flatMap {
                val lessonReport = it.lessonReport
                if (lessonReport != null) {
                    // Events of a nested lesson report go under the same header
                    addEventItems(headItem, lessonReport.events, null)
                    // The nested items were already added directly, so this event contributes
                    // nothing itself.
                    emptyList<ReportEventItem?>()
                } else if (it.track?.type == "complete") {
                    // The second entry is null when no rating is given and is dropped by
                    // filterNotNull.
                    listOf(
                        ReportEventItem(
                            headItem,
                            it
                        ),
                        f1?.let { rating -> ReportEventItem(headItem, null, rating, it.track!!.submitted) }
                    )
                } else {
                    listOf(
                        ReportEventItem(
                            headItem,
                            it
                        )
                    )
                }
            }
            .filterNotNull()
            .forEach { headItem.addSubItems(headItem.subItemsCount, listOf(it)) }
    }

    /**
     * Called from the tab item; sets the adapter filter from showDetail and reapplies it.
     */
    override fun onFilterChanged(showDetail: Boolean) {
        adapter.setFilter(showDetail)
        adapter.filterItems()
        // Collapse every expanded item except the first one
        requireView().findViewById<RecyclerView>(R.id.list).postDelayed({
            // With zero or one expanded item the range 1..size-1 is empty, so nothing collapses.
            // The 1500 ms delay matches the one used after loading.
            adapter.expandedItems.slice(1..adapter.expandedItems.size - 1).forEach {
                adapter.collapse(adapter.getGlobalPositionOf(it))
            }
        }, 1500)
    }

    /**
     * Clicking a report header collapses all sections, opens only that one and returns true to
     * mark the click handled; other items return false.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        val item = adapter.getItem(position)
        if (item is ReportEventHeaderItem) {
            adapter.collapseAll()
            adapter.expand(item)
            return true
        }
        return false
    }
}
