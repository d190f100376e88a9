/*
 * Shows the lesson packs, the purchased packs and a rules entry in one FlexibleAdapter list, and
 * starts payment through the IWXAPI. User actions become LessonPackEvent emissions that
 * LessonPackBindings routes to the feature, and state comes back through accept. Payment results
 * arrive from LessonPackNewsListener through onPaymentSuccess. Start is emitted once the view is
 * ready and Resume on every onResume. A pay click marks its row as loading, and the row's position
 * travels through the wish so the success callback can clear that same row.
 */
package com.dalnelor.yeeandroid.features.lessonpacks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.data.network.models.LessonPack
import com.dalnelor.data.network.models.OrderPay
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.views.items.HeaderItem
import com.dalnelor.yeeandroid.views.items.LessonPackListItem
import com.dalnelor.yeeandroid.views.items.LessonPacksItem
import com.dalnelor.yeeandroid.views.items.UserLessonPackItem
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LessonPackFragment : ViewSubjectDialogFragment<LessonPackEvent>(), Consumer<ViewModel>,
    LessonPacksItem.RulesClickListener, LessonPackListItem.PayClickListener, FlexibleAdapter.OnItemClickListener {
    @Inject
    lateinit var lessonpackFragmentBindings: LessonPackBindings
    /**
     * Created in onViewPostReady; onPaymentSuccess needs it, so no payment result may be handled
     * before then.
     */
    lateinit var api: IWXAPI

    /**
     * One list holds every row; the fragment is passed in as a listener, which is how onItemClick
     * receives clicks, and onDestroy removes it again.
     */
    private val adapter = FlexibleItemAdapter(mutableListOf<AbstractFlexibleItem<*>>(), this)
    /**
     * The rules row is kept as a field so onViewPostReady can test whether the adapter already
     * contains it; it reports clicks to onRulesClick.
     */
    private val itemListener = LessonPacksItem(this)

    override fun getScreenName(): String = "lessonPacks"

    /**
     * Called by the news listener with the row position from the original PayLessonPack event. It
     * clears that row's spinner, then copies the server-supplied payment parameters into a PayReq
     * and hands it to the SDK. If the row at that position is no longer a LessonPackListItem, the
     * spinner step is skipped but the request is still sent.
     */
    fun onPaymentSuccess(position: Int, orderPay: OrderPay) {
        val item = adapter.getItem(position)
        if (item is LessonPackListItem) {
            item.isLoading = false
            adapter.notifyItemChanged(position)
        }

        val req = PayReq()
        req.appId = orderPay.wxPayParams.appId
        req.partnerId = orderPay.wxPayParams.partnerId
        req.prepayId = orderPay.wxPayParams.prepayId
        req.nonceStr = orderPay.wxPayParams.nonceStr
        req.timeStamp = orderPay.wxPayParams.timestamp
        req.packageValue = orderPay.wxPayParams.appPackage
        req.sign = orderPay.wxPayParams.paySign

        api.sendReq(req)
    }

    /**
     * Only a LessonPackListItem row starts a payment, and a click on any other row does nothing.
     * The row is set to loading and redrawn before the event goes out, so the spinner shows while
     * the order is being created.
     */
    override fun onPayClicked(pack: LessonPack, position: Int) {
        val lPItem = adapter.getItem(position)
        if (lPItem is LessonPackListItem) {
            lPItem.isLoading = true
            adapter.notifyItemChanged(position)
            emit(LessonPackEvent.PayLessonPack(position, pack.packId, pack.price))
        }
    }

    /**
     * Rebuilds list sections from the mapped state; a null, loading or error DataState leaves its
     * section untouched. Packs are handled first and appended at the end, so when both fields are
     * values in one update, the purchased header and its items end up after the pack list.
     */
    override fun accept(vm: ViewModel) {
        if (vm.packs is DataState.Value) {
            adapter.removeItemsOfType(
                R.layout.item_lesson_pack_list
            )
            adapter.addItem(LessonPackListItem(vm.packs.value, false, this))
        }
        if (vm.userPacks is DataState.Value) {
            adapter.removeItemsOfType(
                R.layout.item_header,
                R.layout.item_lesson_pack_purchased
            )
            // The header is appended as a section head, and each purchased pack is then inserted
            // at the current end of that section, keeping the server's order.
            val header = HeaderItem("已购课时包", "交易记录")
            adapter.addItem(adapter.itemCount, header)
            for (t in vm.userPacks.value) {
                // The size used as the position appends: with two items already in the section,
                // the third goes to index 2 within it.
                adapter.addItemToSection(UserLessonPackItem(header, t), header, adapter.getSectionItems(header).size)
            }
        }
    }

    /**
     * Only a header click is consumed, opening the used-packs screen; every other row returns
     * false.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        return when (adapter.getItem(position)) {
            is HeaderItem -> {
                findNavController().navigateSafe(R.id.navigation_lesson_pack_used)
                true
            }
            else -> false
        }
    }

    /**
     * Called by the rules row created in the field above.
     */
    override fun onRulesClick() {
        findNavController().navigateSafe(R.id.navigation_lesson_pack_rules)
    }

    override fun getLayoutId(): Int = R.layout.fragment_lesson_pack

    /**
     * Requires the host to be an AppCompatActivity. It makes the layout's toolbar the action bar
     * and makes the status bar translucent. It then rebuilds the toolbar's layout params so the
     * toolbar sits below the status bar, and Up pops the navigation stack.
     */
    override fun onViewReady() {
        super.onViewReady()
        setHasOptionsMenu(true)
        val mainActivity = activity as AppCompatActivity
        mainActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        mainActivity.title = getString(R.string.toolbarLessonPacks)
        QMUIStatusBarHelper.translucent(mainActivity)
        // The height is read before the params are replaced so that the new AppBarLayout params
        // keep the toolbar's layout height.
        val origin = requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams.height
        val toolbarParams = AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, origin)
        // Shift the toolbar down by the value the helper returns for the context
        toolbarParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(mainActivity as Context)
        requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams = toolbarParams
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        mainActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Sets up the list once the view exists. The list gets a vertical layout and per-view-type
     * spacing (left, top, right, bottom) for headers and purchased rows, with spacing applied on
     * every edge.
     */
    override fun onViewPostReady() {
        super.onViewPostReady()

        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER")

        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.list_simple_msgs).layoutManager = layoutManager
        val itemDecoration = FlexibleItemDecoration(requireActivity())
        itemDecoration.addItemViewType(R.layout.item_header, 20, 10, 20, 0)
        itemDecoration.addItemViewType(R.layout.item_lesson_pack_purchased, 20, 0, 20, 14)
        itemDecoration.withTopEdge(true)
        itemDecoration.withBottomEdge(true)
        itemDecoration.withEdge(true)
        itemDecoration.withRightEdge(true)
        itemDecoration.withLeftEdge(true)
        requireView().findViewById<RecyclerView>(R.id.list_simple_msgs).addItemDecoration(itemDecoration)
        requireView().findViewById<RecyclerView>(R.id.list_simple_msgs).adapter = adapter

        // Add the rules item only once
        if (!adapter.contains(itemListener))
            adapter.addItem(itemListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here so that it no longer refers to the
        // old RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.list_simple_msgs).adapter = null
    }

    /**
     * Resume maps to LoadUserPacks, so purchased packs reload every time the screen comes back
     * into view, for example after payment.
     */
    override fun onResume() {
        super.onResume()
        emit(LessonPackEvent.Resume)
    }

    /**
     * The feature bindings are made here, from the fragment's first-view hook.
     */
    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        lessonpackFragmentBindings.setup(this)
    }

    /**
     * Start maps to LoadPacks, which loads the list of packs on sale.
     */
    override fun onViewReady2() {
        super.onViewReady2()
        emit(LessonPackEvent.Start)
    }
}
