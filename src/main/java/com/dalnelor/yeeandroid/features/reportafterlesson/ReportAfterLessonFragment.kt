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
import com.google.android.material.appbar.AppBarLayout
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.data.network.models.postclassreportv2.ReportEvent
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.AsyncResult
import com.dalnelor.yeeandroid.views.items.PlaceholderItem
import com.dalnelor.yeeandroid.views.items.ReportAfterLessonSolutionItem
import com.dalnelor.yeeandroid.views.items.ReportAfterLessonTabItem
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

/**
 * Receives the mapped ViewModel as a Consumer, sends ReportAfterLessonEvent through the subject,
 * and reacts to item clicks and the tab filter.
 */
class ReportAfterLessonFragment :
    ViewSubjectDialogFragment<ReportAfterLessonEvent>(),
    Consumer<ViewModel>,
    FlexibleAdapter.OnItemClickListener,
    ReportAfterLessonTabItem.ReportAfterLessonTabListener {

    @Inject
    lateinit var reportAfterLessonFragmentBindings: ReportAfterLessonFragmentBindings

    override val layoutId: Int
        get() = R.layout.fragment_report_lesson
    override val screenName: String?
        get() = "postClassReport"

    /**
     * The adapter is a field, so it outlives each view; onDestroyView detaches it so the old
     * RecyclerView is not held.
     */
    val adapter = FlexibleItemAdapter(mutableListOf<IFlexible<*>>(), this)
    private var stickyHeaderHelper: f.b.a.a.a.c? = null
    val args by navArgs<ReportAfterLessonFragmentArgs>()

    override fun onViewReady() {
        super.onViewReady()
        setHasOptionsMenu(true)
        val activity = activity as AppCompatActivity

        activity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        activity.title = getString(R.string.title_report_after_lesson)
        com.qmuiteam.qmui.d.j_2.a(activity)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        val lp = toolbar.layoutParams
        val alp = AppBarLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            lp.height
        )
        // Toolbar params are swapped for AppBarLayout params at full width, keeping the original
        // height, so a top margin can be set.
        alp.topMargin = com.qmuiteam.qmui.d.j_2.a(activity as Context)
        toolbar.layoutParams = alp
        toolbar.setNavigationOnClickListener { findNavController().h() }

        val actionBar = activity.supportActionBar
        actionBar?.d(true)

        val titleWrapper = activity.supportActionBar
        titleWrapper?.e(true)
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        requireView().findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(requireActivity())
        }

        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(
            FlexibleItemDecoration(requireActivity()).apply {
                // An offset of 15 on all sides. The four-number form below sets left, top, right
                // and bottom, so the detail rows get side margins only and the tab only a bottom
                // gap.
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
                b(true)
                d(true)
                e(true)
                c(true)
            }
        )

        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Created once per view; onDestroyView resets it to null, so a recreated view gets a new
        // one.
        if (stickyHeaderHelper == null) {
            stickyHeaderHelper = f.b.a.a.a.a(StatusViewAdapter())
                .a(requireView().findViewById<RecyclerView>(R.id.list))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.b(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<RecyclerView>(R.id.list).adapter = null
        stickyHeaderHelper = null
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        reportAfterLessonFragmentBindings.setup(this)
    }

    override fun onViewReady2() {
        super.onViewReady2()
        // The feature receives this as Wish.LoadTracks for the same day.
        emit(ReportAfterLessonEvent.OnCreate(args.day))
    }

    override fun accept(vm: ViewModel) {
        // Null and any other result state fall through the when with no change to the list.
        when (val rv = vm.reportResult) {
            is AsyncResult.DataState.Empty -> {
                stickyHeaderHelper?.a(14)
            }
            is AsyncResult.DataState.Value -> {
                val trackV2 = rv.value
                adapter.o()

                adapter.a(ReportAfterLessonTopItem(trackV2.evaluation))

                val answerTitle = TitleItem(
                    "答题情况"
                )
                adapter.a(answerTitle)
                adapter.a(ReportAfterLessonSolutionItem(answerTitle, trackV2.solutionsEvaluation), answerTitle, 0)
                val lessonTitle = TitleItem(
                    "课堂详情"
                )
                adapter.a(lessonTitle)
                adapter.a(ReportAfterLessonTabItem(this@ReportAfterLessonFragment))
                // The first report header gets a second pass 1500 ms after filling, with the same
                // two calls a click on a header makes.
                trackV2.reportItems.onEachIndexed { index, it ->
                    val root = ReportEventHeaderItem(
                        it
                    )
                    adapter.a(root)
                    addEventItems(root, it.events, it.rating)
                    if (index == 0) {
                        requireView().findViewById<RecyclerView>(R.id.list).postDelayed({
                            adapter.p()
                            adapter.e(root)
                        }, 1500)
                    }
                }
                adapter.a(PlaceholderItem())
                stickyHeaderHelper?.c()
            }
        }
    }

    /**
     * Adds nothing when events is empty. For "complete" events, a rating row follows the event
     * only when f1 is non-null.
     */
    fun addEventItems(headItem: ReportEventHeaderItem, events: List<ReportEvent>, f1: Float?) {
        if (events.isEmpty())
            return

        events
            .flatMap {
                val lessonReport = it.lessonReport
                if (lessonReport != null) {
                    // Events of a nested lesson report go under the same header
                    addEventItems(headItem, lessonReport.events, null)
                    emptyList<ReportEventItem?>()
                } else if (it.track?.type == "complete") {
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
            .let { headItem.a(headItem.k(), it) }
    }

    override fun onFilterChanged(showDetail: Boolean) {
        adapter.b(showDetail)
        adapter.r()
        // Collapse every expanded item except the first one
        requireView().findViewById<RecyclerView>(R.id.list).postDelayed({
            // With zero or one expanded item the slice is empty and nothing collapses. The 1500 ms
            // delay matches the delay used after loading.
            adapter.expandedItems.slice(1..adapter.expandedItems.size - 1).forEach {
                adapter.o(adapter.g(it))
            }
        }, 1500)
    }

    override fun onItemClick(view: View?, position: Int): Boolean {
        val item = adapter.r(position)
        if (item is ReportEventHeaderItem) {
            adapter.p()
            adapter.e(item)
            return true
        }
        return false
    }
}
