/*
 * Hosts the lesson pack screen, a toolbar with back navigation above two tabs of pack lists paged
 * by a ViewPager. When the view is first created it wires its event stream to the lesson pack
 * feature through its bindings. Once the view is ready it emits Init so the feature loads the
 * user's packs. The later view hooks place the toolbar under a translucent status bar and attach
 * the pager adapter and tab strip.
 */
package com.dalnelor.yeeandroid.features.userlessonpack

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import javax.inject.Inject

class UserLessonPackFragment : ViewSubjectDialogFragment<UserLessonPackEvent>() {
    @Inject
    lateinit var userLessonPackFragmentBindings: UserLessonPackFragmentBindings

    override fun getLayoutId() = R.layout.fragment_user_lesson_pack

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()

        userLessonPackFragmentBindings.setup(this)
    }

    override fun getScreenName() = "userLessonPacks"

    override fun onViewReady2() {
        super.onViewReady2()
        // UiEventTransformer turns this event into LoadUserPacks before it reaches the feature.
        emit(UserLessonPackEvent.Init)
    }

    override fun onViewReady() {
        super.onViewReady()
        val activity = activity as AppCompatActivity

        activity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        activity.title = getString(R.string.menu_purchase_expenses_record_title)

        QMUIStatusBarHelper.translucent(activity)

        // The toolbar's current layout height is kept, then the toolbar gets new AppBarLayout
        // params with a top margin equal to the status bar height, so it sits below the
        // translucent status bar instead of under it.
        val statusBarHeight = requireView().findViewById<View>(R.id.toolbar).layoutParams.height

        requireView().findViewById<View>(R.id.toolbar).layoutParams =
            AppBarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight
            ).apply {
                topMargin = QMUIStatusBarHelper.getStatusbarHeight(activity)
            }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }

        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onViewPostReady() {
        super.onViewPostReady()

        // With only two pages, a limit of 2 keeps both list fragments alive between swipes.
        requireView().findViewById<ViewPager>(R.id.pager).offscreenPageLimit = 2
        requireView().findViewById<ViewPager>(R.id.pager).adapter =
            UserLessonPackPagerAdapter(
                childFragmentManager
            )

        // Tabs take their titles from the adapter's getPageTitle.
        requireView().findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(requireView().findViewById(R.id.pager))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
