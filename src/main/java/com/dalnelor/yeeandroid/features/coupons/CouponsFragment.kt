/*
 * Shows coupons in a list under the fragment's own toolbar. The injected bindings feed coupon view
 * models into accept, which rebuilds the adapter contents each time, and tapping any row opens the
 * item detail screen. The adapter is a field that lives as long as the fragment, while the list
 * view can be recreated. So the adapter is attached in onViewPostReady and detached in
 * onDestroyView.
 */
package com.dalnelor.yeeandroid.features.coupons

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.views.items.CouponItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_coupons.*

class CouponsFragment : ViewSubjectDialogFragment<Any>(), FlexibleAdapter.OnItemClickListener,
    Consumer<ViewModel> {

    // Starts empty with this fragment as its click listener, which onDestroy removes again.
    private val couponsAdapter =
        FlexibleItemAdapter(ArrayList(), this)

    @Inject
    lateinit var couponsFragmentBindings: CouponsFragmentBindings

    @Inject
    lateinit var userFeature: LoginFeature

    override fun getLayoutId(): Int = R.layout.fragment_coupons

    override fun getScreenName(): String = "coupons"

    override fun onViewReady() {
        super.onViewReady()
        setHasOptionsMenu(true)

        // The cast assumes the host activity is an AppCompatActivity and throws otherwise.
        val md = (activity as AppCompatActivity)
        md.setSupportActionBar(toolbar)
        md.title = getString(R.string.coupons)
        QMUIStatusBarHelper.translucent(md)
        // Because the status bar is translucent, the toolbar gets a top margin equal to the status
        // bar height. The new params fill the width and keep the old height.
        toolbar.layoutParams = AppBarLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, toolbar.layoutParams.height
        ).apply {
            topMargin = QMUIStatusBarHelper.getStatusbarHeight(md)
        }
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        md.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        md.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        couponsFragmentBindings.setup(this)
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        list.apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                FlexibleItemDecoration(requireActivity()).apply {
                    // Spacing of 15 is added around coupon rows only, including the outer edges.
                    addItemViewType(R.layout.item_coupon, 15)
                    withEdge(true)
                    withLeftEdge(true)
                }
            )
            adapter = couponsAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        couponsAdapter.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detaching it stops the old RecyclerView from staying
        // referenced by it.
        list.adapter = null
    }

    override fun onItemClick(view: View?, position: Int): Boolean {
        // The position is not read: every row opens the same detail destination with no arguments,
        // popping the back stack up to and including navigation_points.
        findNavController().navigateSafe(
            R.id.action_global_itemDetailFragment,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.navigation_points, true)
                .build()
        )

        return true
    }

    override fun accept(vm: ViewModel) {
        // Clears first, then adds one CouponItem per coupon only when the state is a Value. For a
        // null or any other DataState the list stays empty; a Value holding three coupons gives
        // three rows.
        couponsAdapter.clear()
        (vm.coupons as? DataState.Value)?.value?.forEach { couponsAdapter.addItem(CouponItem(it)) }
    }
}
