/*
 * Shows the settings screen: a toolbar placed under a translucent status bar with up navigation, a
 * list of setting rows, a line of three policy links that open web pages, and a logout button. The
 * work is split over the base fragment's lifecycle hooks. Bindings are set up on first view
 * creation, the toolbar is configured when the view is ready, and the rows and links are filled in
 * afterwards. Click subscriptions live from start to stop. Row clicks are handled here by title.
 * Logout clicks are emitted as UiEvents into SettingFeature, whose logout news ends in a Reset of
 * the login feature.
 */
package com.dalnelor.yeeandroid.features.setting

import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.common.rx.RxFlexibleAdapter
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.views.items.SettingDetailItem
import com.dalnelor.yeeandroid.web.WebActivity
import com.tencent.bugly.beta.Beta
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SettingFragment : ViewSubjectDialogFragment<UiEvent>() {

    @Inject
    lateinit var settingFragmentBindings: SettingBindings

    @Inject
    lateinit var authorizationsRepository: AuthorizationsRepository

    /**
     * Kept on the fragment rather than the view, so its items outlive a rebuilt view;
     * onViewPostReady relies on this when it checks for emptiness.
     */
    val adapter = FlexibleItemAdapter(arrayListOf())

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_setting
    }

    override fun getScreenName(): String {
        return "settings"
    }

    override fun onViewReady() {
        super.onViewReady()
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).apply host@{
            // Makes the layout's toolbar the activity's action bar, so the title and up-arrow
            // settings below apply to it.
            setSupportActionBar(requireView().findViewById(R.id.toolbar))
            title = getString(R.string.setting)

            QMUIStatusBarHelper.translucent(this)
            requireView().findViewById<Toolbar>(R.id.toolbar).apply {
                // Keeps the layout's height; only the width and the top margin are replaced.
                val height = this.layoutParams.height
                // Keep the toolbar below the translucent status bar
                this.layoutParams = AppBarLayout.LayoutParams(
                    AppBarLayout.LayoutParams.MATCH_PARENT,
                    height
                ).also {
                    // this@host is the activity, which the status bar helper reads the height
                    // from.
                    it.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this@host)
                }
                // The up arrow navigates up through the navigation controller.
                setNavigationOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        findNavController().navigateUp()
                    }
                })
            }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        requireView().findViewById<RecyclerView>(R.id.list).let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

            val dividerDecoration =
                FlexibleItemDecoration(requireActivity()).apply {
                    // Gives sticky header rows a bottom offset of 15 and no other offsets.
                    addItemViewType(R.layout.rv_item_sticky_header, 0, 0, 0, 15)
                    withLeftEdge(true)
                }
            it.addItemDecoration(dividerDecoration)
            // Without this check, a rebuilt view would add the two rows again to the surviving
            // adapter.
            if (adapter.isEmpty) {
                // These titles are also the keys matched in onStarted's click handler, so a title
                // change must be made in both places.
                adapter.addItem(SettingDetailItem(R.drawable.ic_cv, "当前版本", false))
                adapter.addItem(SettingDetailItem(R.drawable.ic_about_us, "关于我们", false))
            }
        }
        (
            SpanUtils.with(
                requireView().findViewById<QMUISpanTouchFixTextView>(
                    R.id.text_link
                )
            )
            ).apply {
            // Each setClickSpan applies to the text appended just before it, so each of the three
            // labels is its own link and the separators stay plain.
            append("用户协议")
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Skips the launch if the fragment is no longer attached to an activity.
                    activity?.let {
                        WebActivity.start(
                            it,
                            "https://www.learning-app.example/help/service-agreement.html",
                            "用户协议"
                        )
                    }
                }
            })

            // Plain separator text between the links.
            append(" | ")

            append("隐私政策")
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    activity?.let {
                        WebActivity.start(
                            it,
                            "https://www.learning-app.example/help/privacy-policy.html",
                            "隐私政策"
                        )
                    }
                }
            })

            append(" | ")

            append("儿童隐私保护政策")
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    activity?.let {
                        WebActivity.start(
                            it,
                            "https://www.learning-app.example/help/children-protocol.html",
                            "儿童隐私保护政策"
                        )
                    }
                }
            })
        }.create()
    }

    override fun onStarted() {
        super.onStarted()
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap opens
        // one screen or starts one check.
        RxFlexibleAdapter.onItemClicks(adapter)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(object : io.reactivex.functions.Consumer<Int> {
                override fun accept(p0: Int) {
                    // Rows of any other item type become null and are ignored.
                    val item: SettingDetailItem? = adapter.getItem(p0) as? SettingDetailItem
                    item?.let {
                        // Matches on the displayed title, so a row whose title is not listed does
                        // nothing when clicked.
                        when (it.title) {
                            "关于我们" -> {
                                findNavController().navigateSafe(R.id.action_setting_fragment_to_about_fragment)
                            }
                            "当前版本" -> {
                                // Asks Bugly for a manual, non-silent upgrade check.
                                Beta.checkUpgrade(true, false)
                            }
                            "护眼模式" -> {
                            }
                            "清除缓存" -> {
                            }
                        }
                    }
                }
            })
            .disposedWith(this, Lifecycle.Event.ON_STOP)

        // Logout clicks are throttled to one per 500 ms as well, which keeps repeated taps from
        // sending several logout wishes.
        requireView().findViewById<QMUIRoundButton>(R.id.btn_logout).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.functions.Consumer<Unit> {
                override fun accept(p0: Unit) {
                    // emit feeds the event stream that SettingBindings maps to a LogoutWish.
                    emit(UiEvent.LogoutEvent())
                }
            })
            .disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both subscriptions above end at ON_STOP, and onStarted creates them again on the next start,
     * so at most one of each is active.
     */
    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Wires this fragment's event stream and the feature's news together.
        settingFragmentBindings.setup(this)
    }
}
