/*
 * Shows the signed-in student's profile header and a list of setting rows, and opens other screens
 * when a row is tapped. It takes part in an MVI loop through MineFragmentBindings. Lifecycle
 * callbacks emit MineEvent values, which mappers turn into wishes for the points and lesson pack
 * features. Feature state comes back as a ViewModel through accept, which writes the coupon and
 * pack counts onto their rows. Injection must be done before onFirstViewCreated runs, because that
 * callback wires the bindings.
 */
package com.dalnelor.yeeandroid.features.mine

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.common.rx.RxFlexibleAdapter
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.features.studentinfo.StudentInfoFragmentDirections
import com.dalnelor.yeeandroid.utils.GradeNames
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.showImageAvatar
import com.dalnelor.yeeandroid.views.items.SettingItem

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Acts as both the event source of the bindings, through emit, and their view-model sink, through
 * accept.
 */
class MineFragment : ViewSubjectDialogFragment<MineEvent>(), Consumer<ViewModel> {

    /**
     * The adapter belongs to the fragment rather than to the view, so its rows survive view
     * recreation. This is why onViewPostReady adds rows only while the adapter is empty.
     */
    val adapter = FlexibleItemAdapter(arrayListOf())
    @Inject
    lateinit var userFeature: LoginFeature
    @Inject
    lateinit var lessonListFeature: LessonScheduleFeature

    /**
     * Both row fields are assigned only in the first fill of the adapter. accept relies on them
     * being set by then.
     */
    lateinit var packsItem: SettingItem
    lateinit var couponsItem: SettingItem
    @Inject
    lateinit var mineFragmentBindings: MineFragmentBindings

    override fun getLayoutId() = R.layout.fragment_mine

    override fun getScreenName() = "mine"

    override fun onViewReady() {
        super.onViewReady()
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).run {
            setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            title = this@MineFragment.getString(R.string.navi_home)
            com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this)
        }
        // Gives the status bar placeholder the full width (-1 is MATCH_PARENT) and the real status
        // bar height, so the content sits below the translucent bar.
        requireView().findViewById<View>(R.id.statusbar).layoutParams = AppBarLayout.LayoutParams(
                -1,
                com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(activity as Context)
        )
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        val user = userFeature.state.student
        // With no student, the header stays blank and the RecyclerView is never given the adapter
        // or layout manager, so no rows are shown.
        if (user != null) {
            showImageAvatar(
                    user,
                    requireView().findViewById<QMUIRadiusImageView>(R.id.img_avatar),
                    com.blankj.utilcode.util.ConvertUtils.dp2px(56f)
            )
            requireView().findViewById<TextView>(R.id.text_user_name).text = user.nickname.toString()
            // The result reads "grade-school". A null grade is looked up as 0, and an unknown
            // grade or a missing school leaves its side empty, which can give a bare "-".
            requireView().findViewById<TextView>(R.id.text_user_vip_info).text =
                    (GradeNames.getGradeName(user.grade ?: 0) ?: "") + "-" +
                            (user.school?.name ?: "")

            requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(
                    FlexibleItemDecoration(requireActivity())
                            .addItemViewType(R.layout.item_setting, 0, 0, 0, 10)
                            .withBottomEdge(true)
            )
        }

        if (adapter.isEmpty) {
            couponsItem = SettingItem("代金券", R.drawable.ic_coupons)
            packsItem = SettingItem(getString(R.string.mine_lesson_packs), R.drawable.ic_wallet)
            adapter.run {
                addItem(SettingItem("我的课程", R.drawable.ic_lessons))
                addItem(SettingItem("我的作业照片", R.drawable.ic_life_circle))
                // A school with pureEdition true hides five rows, leaving three. A false or
                // missing flag shows all eight.
                if (user?.school?.pureEdition != true) {
                    addItem(couponsItem)
                    addItem(packsItem)
                    addItem(SettingItem("我的积分", R.drawable.ic_wallet))
                    addItem(SettingItem("课后红包", R.drawable.ic_coupons))
                    addItem(SettingItem("邀请有礼", R.drawable.ic_life_circle))
                }
                addItem(SettingItem("课堂动画测试", R.drawable.ic_lessons))
            }
        }
    }

    override fun onStarted() {
        super.onStarted()
        // throttleFirst drops repeat taps within 500 ms of the first one. The subscription ends at
        // ON_STOP and is made again in each onStarted, so handlers never pile up.
        requireView().findViewById<ConstraintLayout>(R.id.header).clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    findNavController().navigateSafe(
                            StudentInfoFragmentDirections.actionGlobalHome()
                                    .setNaviToDestinationId(R.id.action_global_home)
                    )
                }
                .disposedWith(this, Lifecycle.Event.ON_STOP)
        RxFlexibleAdapter.onItemClicks(adapter)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { position ->
                    (adapter.getItem(position) as? SettingItem)?.let {
                        // Rows are dispatched by their title text, and a title that matches no
                        // branch does nothing. The web rows append the current auth token, or an
                        // empty string when there is none.
                        when (it.title) {
                            "课时包" -> findNavController().navigateSafe(R.id.action_home_to_lesson_packs)
                            "我的课程" -> findNavController().navigateSafe(R.id.action_home_to_lessonSchedule)
                            "课堂动画测试" -> findNavController().navigateSafe(R.id.action_home_to_cartoon_test)
                            "我的积分" -> findNavController().navigateSafe(R.id.action_home_to_couponAndPoint)
                            "我的作业照片" -> findNavController().navigateSafe(R.id.action_home_to_lessonAnnexs)
                            "课后红包" -> (activity as MainActivity).startWebActivity(
                                    "https://www.portal.example/yee/#/redPacketRecord?token=" +
                                            "${userFeature.state.authToken?.authToken ?: ""}&namespace=android")
                            "代金券" -> (activity as MainActivity).startWebActivity(
                                    "https://www.portal.example/yee/#/myVoucher?token=" +
                                            "${userFeature.state.authToken?.authToken ?: ""}&namespace=android")
                            "邀请有礼" -> (activity as MainActivity).startWebActivity(
                                    "https://www.portal.example/yee/#/inviteFriends?token=" +
                                            "${userFeature.state.authToken?.authToken ?: ""}&namespace=android")
                        }
                    }
                }
                .disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_mine, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to stop it from staying attached
        // to the discarded RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.list).adapter = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            findNavController().navigateSafe(R.id.action_home_to_settings)
        }
        // Returns the superclass result even after navigating to settings.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Both counts are reloaded on every resume: ResumeEvent asks for coupons and
        // LessonPacksEvent asks for the user's packs.
        emit(MineEvent.ResumeEvent)
        emit(MineEvent.LessonPacksEvent)
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Done only on the first view creation, so the feature bindings are not set up twice when
        // the view is rebuilt.
        mineFragmentBindings.setup(this)
    }


    override fun onViewReady2() {
        super.onViewReady2()
        // Maps to LoadPointBalanceWish for the points feature.
        emit(MineEvent.StartEvent)
    }


    override fun accept(vm: ViewModel) {
        couponsItem.setNumber(vm.couponsCount)
        // The packs row exists only outside pure edition, so its count is written only in that
        // case. The coupons row is not checked in the same way.
        if (userFeature.state.student?.school?.pureEdition != true)
            packsItem.setNumber(vm.userPacksCount)
        // Refreshes every row, so both counts are drawn again.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
