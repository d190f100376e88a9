/*
 * Shows the promotion screen: a toolbar under a translucent status bar and a vertical list whose
 * adapter belongs to the fragment rather than its view. Resume and pause are reported as
 * PromotionEvent values through the base class's emit. On first view creation the fragment hands
 * itself to the injected PromotionFragmentBinder. When the view is destroyed, the list is emptied
 * and detached, but the adapter is kept for the next view.
 */
package com.dalnelor.yeeandroid.injection.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_promotion.*

class PromotionFragment : ViewSubjectDialogFragment<PromotionEvent>(),
    Consumer<ViewModel> {

    override fun getScreenName() = "promotion"
    override fun getLayoutId() = R.layout.fragment_promotion

    @Inject
    lateinit var packsFeature: LoginFeature

    @Inject
    lateinit var feature: LessonScheduleFeature

    @Inject
    lateinit var increaseScoreFragmentBindings: PromotionFragmentBinder

    // Created with the fragment, so the same adapter instance is reused across view recreations.
    private val adapter = FlexibleItemAdapter(mutableListOf<IFlexible<*>>())

    override fun accept(vm: ViewModel) {}

    override fun onViewReady() {
        super.onViewReady()
        setHasOptionsMenu(true)
        // The cast throws ClassCastException unless the host activity is an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.setTitle(getString(R.string.promotion))
        // Lets the layout draw behind the status bar, so a spacer view is needed to keep the
        // toolbar out from under it.
        QMUIStatusBarHelper.translucent(activity)
        val statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(activity)
        val params = AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, statusbarHeight)
        // Sizes the spacer to the real status bar height. For example, a 24 px status bar gives a
        // full-width, 24 px tall spacer.
        statusbar.layoutParams = params
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // Adds 10 dp of bottom space after each separator and pack item, so rows don't touch.
        list.addItemDecoration(FlexibleItemDecoration(requireActivity()).apply {
            addItemViewType(R.layout.item_promotion_separate, 0, 0, 0, 10)
            addItemViewType(R.layout.item_promotion_pack, 0, 0, 0, 10)
            withLeftEdge(true)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.clear()
        // Detaching unregisters the RecyclerView from the long-lived adapter, so the adapter does
        // not keep the destroyed view alive.
        list.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Emitted after super.onResume and before super.onPause (below), so both events fall
        // inside the resumed state.
        emit(PromotionEvent.Resumed)
    }

    override fun onPause() {
        emit(PromotionEvent.Paused)
        super.onPause()
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Runs once per fragment instance, after the first view exists.
        increaseScoreFragmentBindings.setup(this)
    }
}
