/*
 * Points screen: shows the available and used point balance above two tabbed record pages. On
 * first view creation PointsFragmentBindings connects the fragment to PointsFeature, so emitted
 * PointsEvents reach the feature and new PointsViewModels arrive in accept. onViewReady places the
 * toolbar under a translucent status bar, onViewPostReady builds the pager and tabs, and onStarted
 * arms the rules button until stop.
 */
package com.dalnelor.yeeandroid.features.points

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PointsFragment : ViewSubjectDialogFragment<PointsEvent>(), Consumer<PointsViewModel> {

    /**
     * Must be injected before onFirstViewCreated, which calls its setup.
     */
    @Inject
    lateinit var pointFragmentBindings: PointsFragmentBindings

    override fun accept(vm: PointsViewModel) {
        // Only the balance drives the UI; when the mapper yields null, the texts keep whatever
        // they last showed.
        vm.pointBalance?.let {
            requireView().findViewById<TextView>(R.id.text_point).text = "${it.amountAvailable}"
            requireView().findViewById<TextView>(R.id.text_point_uesd).text = "已使用积分：${it.amountUsed}"
        }
    }

    override fun getScreenName(): String {
        return "points"
    }

    override fun getLayoutId(): Int = R.layout.fragment_points

    override fun onViewReady() {
        super.onViewReady()

        setHasOptionsMenu(true)
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        activity.setTitle(getString(R.string.points))

        // The status bar turns translucent, so content is drawn under it; the toolbar margin below
        // makes room for it.
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(activity)
        // The toolbar's existing height is kept while its params are replaced with AppBarLayout
        // ones that add a top margin equal to the status bar height.
        val height = requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams.height
        requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams = AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
            // the cast selects the Context overload, which returns the margin in pixels
            topMargin = com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(activity as Context)
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            this@PointsFragment.findNavController().navigateUp()
        }

        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onViewPostReady() {
        super.onViewPostReady()

        // Keeps up to five pages on each side alive; with two pages, both stay created.
        requireView().findViewById<ViewPager>(R.id.pager).offscreenPageLimit = 5
        requireView().findViewById<ViewPager>(R.id.pager).adapter = PointsPagerAdapter(childFragmentManager)
        requireView().findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(requireView().findViewById(R.id.pager))
    }

    override fun onStarted() {
        super.onStarted()

        val img_question: ImageView = requireView().findViewById(R.id.img_question)
        // Throttled to one click per 500 ms so a double tap cannot open the rules dialog twice;
        // navigateSafe performs the navigation.
        img_question.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            this@PointsFragment.findNavController().navigateSafe(R.id.action_pointsFragment_to_pointRulesDialogFragment)
        }.disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Bindings connect this fragment and the feature in both directions.
        pointFragmentBindings.setup(this)
    }

    override fun onViewReady2() {
        super.onViewReady2()
        // Start maps to LoadPointTradesWish; it is the only event this fragment emits.
        emit(PointsEvent.Start)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
