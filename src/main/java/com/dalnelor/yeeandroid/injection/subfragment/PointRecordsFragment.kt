/*
 * Lists a user's point trade records in one of two modes, chosen by an integer status passed
 * through newInstance. Status 1 shows income trades as PointTradeItem rows, and status 2 shows
 * expenditure trades as PointExpenditureItem rows. The status also picks the screen name.
 * PointRecordsFragmentBinder feeds mapped PointsFeature states into accept while the fragment is
 * resumed. Each new ViewModel rebuilds the list from scratch.
 */
package com.dalnelor.yeeandroid.injection.subfragment

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.views.items.PointExpenditureItem
import com.dalnelor.yeeandroid.views.items.PointTradeItem
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_point_records.*

class PointRecordsFragment :
    ViewSubjectDialogFragment<Any>(),
    Consumer<ViewModel> {

    // 1 means income and 2 means expenditure. It is read from the arguments in onAttach.
    private var status: Int = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If there are no arguments, or the key is missing, status stays 1.
        arguments?.getInt("status", 1)?.let {
            status = it
        }
    }

    // Any status other than 2 reports the income screen name.
    override fun getScreenName() = when (status) {
        1 -> "pointsIncomeRecord"
        2 -> "pointsExpenditureRecord"
        else -> "pointsIncomeRecord"
    }

    override fun getLayoutId() = R.layout.fragment_point_records

    @Inject
    lateinit var pointRecordsFragmentBindings: PointRecordsFragmentBinder

    private val adapter = FlexibleItemAdapter(mutableListOf<IFlexible<*>>())

    override fun onDestroy() {
        super.onDestroy()
        adapter.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the RecyclerView from the adapter, which outlives the view.
        list.adapter = null
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // Puts 15 dp on every side of point and empty rows, including the outer edges of the list.
        list.addItemDecoration(FlexibleItemDecoration(requireActivity()).apply {
            addItemViewType(R.layout.item_point, 15)
            addItemViewType(R.layout.item_empty, 15)
            withEdge(true)
            withLeftEdge(true)
        })
    }

    // Status 1 lists trades of types 1 and 3, status 2 lists trades of type 2
    override fun accept(vm: ViewModel) {
        // Clearing first makes each ViewModel replace the list instead of appending to it. A null
        // pointTrades leaves the list empty.
        adapter.clear()
        // For example, trades of types 1, 2 and 3 give two PointTradeItem rows here, and only one
        // PointExpenditureItem row when status is 2.
        if (status == 1) {
            vm.pointTrades?.filter {
                it.tradeType == 1 || it.tradeType == 3
            }?.forEach {
                adapter.addItem(PointTradeItem(it))
            }
        }
        if (status == 2) {
            vm.pointTrades?.filter {
                it.tradeType == 2
            }?.forEach {
                adapter.addItem(PointExpenditureItem(it))
            }
        }
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        pointRecordsFragmentBindings.setup(this)
    }

    companion object {
        /**
         * Storing status in the arguments bundle lets it survive fragment recreation, and onAttach
         * reads it back.
         */
        fun newInstance(status: Int): PointRecordsFragment {
            val fragment = PointRecordsFragment()
            val args = Bundle()
            args.putInt("status", status)
            fragment.arguments = args
            return fragment
        }
    }
}
