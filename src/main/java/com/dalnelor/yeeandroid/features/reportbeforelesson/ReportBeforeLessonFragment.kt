/*
 * Shows the pre-class report screen: a toolbar page whose list lays out report items in a
 * two-column grid. onViewReady turns the layout's toolbar into the activity's action bar and
 * pushes it below a translucent status bar. onViewPostReady sets up the list's grid, spacing and
 * per-item span sizes, then attaches the adapter. The adapter is a fragment field that starts
 * empty and lives as long as the fragment, so onDestroyView detaches it from the list and
 * onDestroy removes the fragment from its listeners.
 */
package com.dalnelor.yeeandroid.features.reportbeforelesson

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.common.BaseFragment
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

class ReportBeforeLessonFragment : BaseFragment() {

    lateinit var userFeature: LoginFeature

    lateinit var myLessonsFeature: LessonScheduleFeature

    val adapter: FlexibleItemAdapter = FlexibleItemAdapter(mutableListOf())

    override fun getLayoutId(): Int {
        return R.layout.fragment_report_before_lesson
    }

    override fun getScreenName(): String {
        return "preClassReport"
    }

    override fun onViewReady() {
        super.onViewReady()

        setHasOptionsMenu(true)
        // The cast throws a ClassCastException if the host activity is not an AppCompatActivity,
        // so this screen needs one.
        val activity = activity as AppCompatActivity
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        activity.setSupportActionBar(toolbar)
        activity.title = getString(R.string.title_report_before_lesson)
        // A translucent status bar lets content draw under it, which is why the toolbar gets a top
        // margin below.
        QMUIStatusBarHelper.translucent(activity)
        // The toolbar's height from the layout is kept so the new params only add the margin; -1
        // is MATCH_PARENT for the width.
        val height = toolbar.layoutParams.height
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .layoutParams = AppBarLayout.LayoutParams(-1, height).apply {
                topMargin = QMUIStatusBarHelper.getStatusbarHeight(activity)
        }
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                // Tapping the toolbar's navigation icon goes up one step in the navigation graph.
                findNavController().navigateUp()
            }
        // These two calls show the up arrow that the listener above handles.
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    override fun onViewPostReady() {
        super.onViewPostReady()

        // Two spans per row: each item takes one span for half the width or two spans for the full
        // width.
        val layoutManager = GridLayoutManager(
            requireActivity(),
            2
        )
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(
            FlexibleItemDecoration(requireActivity()).apply {
                // Spacing is set per item layout: the first four report layouts get an offset of
                // 20 and the rest get 15.
                addItemViewType(R.layout.item_report_before_88, 20)
                addItemViewType(R.layout.item_report_before_87, 20)
                addItemViewType(R.layout.item_report_before_85, 20)
                addItemViewType(R.layout.item_report_before_84, 20)
                addItemViewType(R.layout.item_report_before_83, 15)
                addItemViewType(R.layout.item_report_before_69, 15)
                addItemViewType(R.layout.item_report_before_a1, 15)
                addItemViewType(R.layout.item_report_before_a0, 15)
                // Edge offsets put the same spacing on the grid's outer sides as well as between
                // items.
                withEdge(true)
                withLeftEdge(true)
            }
        )

        layoutManager.setSpanSizeLookup(
            object : GridLayoutManager.SpanSizeLookup() {

                override fun getSpanSize(i: Int): Int {
                    // Each item chooses its own width out of the 2 spans for position i. For
                    // example, an item that returns 2 fills its row. The !! throws if the adapter
                    // has no item at that position.
                    return (adapter.getItem(i)!! as AbstractFlexibleItem<*>).getSpanSize(2, i)
                }
            }
        )

        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        adapter.isEmpty
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here and the list does not keep holding
        // it after the view is gone.
        requireView().findViewById<RecyclerView>(R.id.list).adapter = null
    }
}
