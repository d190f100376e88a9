/*
 * Shows a sheets list screen: a fixed title item, an optional "latest uploads" section, and
 * date-grouped sheet sections in a four-column grid with pull-to-refresh and load-more. User
 * gestures become SheetsUiEvent values passed to emit, and each SheetsViewModel2 that arrives
 * through accept goes to a ModelWatcher that edits the long-lived adapter only when the relevant
 * result object changes. The adapter, title item and header map are fields, so they outlive the
 * view; binding is nulled with the view, and every model callback is guarded by binding?.also.
 * While the fragment exists, uploads in MainActivity are disabled.
 */
package com.dalnelor.yeeandroid.features.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.room.SheetPO
import com.dalnelor.yeeandroid.DateFormats
import com.dalnelor.yeeandroid.R
import com.badoo.mvicore.ModelWatcher
import com.dalnelor.yeeandroid.binding.PhotoPickerBinding
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.result.LoadState
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.views.items.MySheetHeaderItem
import com.dalnelor.yeeandroid.views.items.MySheetItem
import com.dalnelor.yeeandroid.views.items.TitleSubtitleItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the consumer of view models and as the adapter's click listener; the adapter receives
 * this instance at construction and drops it in onDestroy.
 */
class SheetsFragment : ViewSubjectDialogFragment<SheetsUiEvent>(),
        Consumer<SheetsViewModel2>, FlexibleAdapter.OnItemClickListener {

    override fun getLayoutId(): Int {
        return R.layout.layout_photo_picker
    }

    override fun getScreenName(): String {
        return "sheetsList"
    }

    override fun onViewReady() {
        super.onViewReady()
        setHasOptionsMenu(true)
        val activity = activity as AppCompatActivity
        val binding = binding ?: return
        activity.setSupportActionBar(binding.toolbar)
        activity.title = getString(R.string.title_sheets)
        // The status bar is made translucent here, so the toolbar would otherwise sit underneath
        // it.
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(activity)
        val height = binding.toolbar.layoutParams.height
        // Push the toolbar below the status bar
        binding.toolbar.layoutParams = AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, height).apply {
            topMargin = com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(activity)
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        val binding = binding ?: return
        // The grid has four columns; each item's span is chosen by the lookup set further down.
        val layoutManager: GridLayoutManager = GridLayoutManager(requireActivity(), 4)
        binding.listView.apply {
            this.adapter = this@SheetsFragment.adapter
            this.layoutManager = layoutManager
            addItemDecoration(FlexibleItemDecoration(requireActivity()).apply {
                // Views using the item_sheets_head layout get four-column spacing, so that row
                // spans the full width.
                addItemViewType(R.layout.item_sheets_head, 4)
                withEdge(true)
                withLeftEdge(true)
            })
        }
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Each item picks its own span out of 4. The !! throws if a position has no item.
                return (adapter.getItem(position)!! as eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>).getSpanSize(4, position)
            }
        }
        // The title item is created once per fragment instance and reused when the view is
        // recreated, so onViewReady2 can tell whether the adapter already holds it.
        if (headerItem == null) {
            headerItem = TitleSubtitleItem(getString(R.string.title_my_sheets), getString(R.string.subtitle_uploaded))
        }
        binding.refreshLayout.setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            override fun onRefresh(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // A pull-to-refresh reloads the first page of sheets and also reloads the latest
                // uploads.
                emit(SheetsUiEvent.LoadSheetEvent(true))
                emit(SheetsUiEvent.LoadLastestUploadEvent)
            }
        })
        binding.refreshLayout.setOnLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // false asks for the next page rather than a reload from the start.
                emit(SheetsUiEvent.LoadSheetEvent(false))
            }
        })
    }

    override fun onStarted() {
        super.onStarted()
        val binding = binding ?: return
        // Only the first tap in each 500 ms window navigates, so a double tap cannot push the
        // camera screen twice.
        binding.cameraButton.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            findNavController().navigateSafe(R.id.action_sheetsFragment_to_cameraFragment2)
        }.disposedWith(this, Lifecycle.Event.ON_STOP)
        binding.photosButton.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            findNavController().navigateSafe(R.id.action_sheetsFragment_to_albumListFragment)
        }.disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).setUploadEnabled(false)
    }

    /**
     * The listener is removed here and not in onDestroyView, because the adapter lives as long as
     * the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.removeListener(this)
        (activity as MainActivity).setUploadEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps the RecyclerView from holding the long-lived adapter after
        // the view is gone.
        binding?.listView?.adapter = null
        binding = null
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PhotoPickerBinding.bind(inflater.inflate(R.layout.photo_picker, container, false))
        return binding?.root
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        sheetsFragmentBindings.setup(this)
    }

    override fun onViewReady2() {
        super.onViewReady2()
        // The first time the view is ready, the title item is added and a full sheet load is
        // requested. On a later view, the adapter already holds the data, so only the refresh and
        // load-more gestures are re-enabled. The latest uploads are requested in both cases.
        if (!adapter.contains(headerItem)) {
            adapter.addItem(headerItem!!)
            emit(SheetsUiEvent.LoadSheetEvent(true))
        } else {
            binding?.also {
                it.refreshLayout.setEnableRefresh(true)
                it.refreshLayout.setEnableLoadMore(true)
            }
        }
        emit(SheetsUiEvent.LoadLastestUploadEvent)
    }

    @Inject
    lateinit var sheetsInjector: SheetsFeature

    override fun accept(vm: SheetsViewModel2) {
        // Every incoming model goes to the watcher, which decides which parts of the list to
        // rebuild.
        watcher(vm)
    }

    @Inject
    lateinit var sheetsFragmentBindings: SheetsViewBinder

    /**
     * Only a finished update (progress at or above 1) triggers a full reload; partial progress
     * values are ignored.
     */
    fun onSheetUpdated(sheet: SheetPO, progress: Float) { if (progress >= 1f) emit(SheetsUiEvent.LoadSheetEvent(true)) }

    var headerItem: TitleSubtitleItem? = null
        private set

    /**
     * A single section header for the latest uploads, created on first use and then reused.
     */
    var sheetsHeader: MySheetHeaderItem? = null

    // Updates the list whenever the latest uploads or the loaded sheets of the model change
    private val watcher: ModelWatcher<SheetsViewModel2> = ModelWatcher.Builder<SheetsViewModel2>().apply {
        // The uploads section is rebuilt only when lastestUploadSheetsResult is a different object
        // from the previous model's, compared by reference, not by equals.
        watch({ it },
                { p1, p2 -> p1.lastestUploadSheetsResult !== p2.lastestUploadSheetsResult },
                { vm ->
                    binding?.also {
                        val result = vm.lastestUploadSheetsResult
                        val headerItemIndex = adapter.getGlobalPositionOf(headerItem!!)
                        if (result is DataState.Value && result.value.isNotEmpty()) {
                            if (sheetsHeader == null)
                                // The label is fixed from vm.createdAt when the header is first
                                // made; later models keep that same text.
                                sheetsHeader = MySheetHeaderItem(TimeUtils.date2String(vm.createdAt, DateFormats.dateTimeWeekFormat), true)
                            sheetsHeader?.also {
                                // The old section is removed before the items are added again, so
                                // repeated models do not duplicate entries.
                                adapter.removeSection(it)
                            }
                            result.value.forEach {
                                if (!adapter.contains(sheetsHeader)) {
                                    adapter.addItem(headerItemIndex + 1, sheetsHeader!!)
                                }
                                // Each pair is appended at the section's current size. With three
                                // pairs, the items land at section indices 0, 1 and 2, in list
                                // order, with the header just after the title item.
                                adapter.addItemToSection(MySheetItem(sheetsHeader!!, it.first, it.second), sheetsHeader, adapter.getSectionItems(sheetsHeader!!).size)
                            }
                        } else {
                            sheetsHeader?.also {
                                // Any non-value state, or an empty list, removes the uploads
                                // section completely.
                                adapter.removeSection(it)
                            }
                        }
                    }
                })

        // Paged sheet results are applied only when sheetsResult is a new object, compared by
        // reference.
        watch({ it },
                { p1, p2 -> p1.sheetsResult !== p2.sheetsResult },
                { vm ->
                    binding?.also {
                        val result = vm.sheetsResult
                        val headerItemIndex = adapter.getGlobalPositionOf(headerItem!!)
                        when (result) {
                            is LoadState.Value -> {
                                // A refresh result replaces everything, so every date section is
                                // removed and the map is cleared before the new page is added.
                                if (result.refresh) {
                                    sheetsHeaderMap.values.forEach {
                                        adapter.removeSection(it)
                                    }
                                    sheetsHeaderMap.clear()
                                }
                                result.value.forEach {
                                    val dateStr = TimeUtils.date2String(it.second, DateFormats.dateWeekFormat)
                                    // Sheets are grouped by their formatted date. For example, two
                                    // sheets from the same day produce the same key and share one
                                    // header.
                                    val header = sheetsHeaderMap.getOrPut(dateStr) {
                                        MySheetHeaderItem(dateStr, false)
                                    }
                                    // A new date header is placed after the title item and every
                                    // item of those two layouts. With the title at 0 and five such
                                    // items, it goes to position 6.
                                    if (!adapter.contains(header)) {
                                        // Date headers follow the title item and the items of these layouts
                                        adapter.addItem(adapter.getItemCountOfTypes(*arrayOf(R.layout.item_sheets_head, R.layout.item_sheets)) + headerItemIndex + 1, header)
                                    }
                                    val item = MySheetItem(header, it.first, it.second)
                                    // Within a date section, SheetDateComparator decides each
                                    // item's position.
                                    adapter.addItemToSection(item, header, SheetDateComparator)
                                }
                                // A non-empty next value means more pages exist, so load-more
                                // stays available.
                                if (!result.next.isNullOrEmpty()) {
                                    if (result.refresh) {
                                        binding?.refreshLayout?.also {
                                            it.finishRefresh()
                                            it.setEnableRefresh(true)
                                            it.setEnableLoadMore(true)
                                        }
                                        // This leaves the binding?.also block early, so
                                        // finishLoadMore is not also called after a refresh.
                                        return@also
                                    }
                                    binding?.refreshLayout?.finishLoadMore()
                                } else {
                                    binding?.refreshLayout?.also {
                                        if (result.refresh) it.finishRefresh()
                                        // With no next page, the footer shows the end of the data
                                        // and load-more is turned off until a refresh.
                                        it.finishLoadMoreWithNoMoreData()
                                        it.setEnableRefresh(true)
                                        it.setEnableLoadMore(false)
                                    }
                                }
                            }
                            is LoadState.Error -> {
                                binding?.refreshLayout?.also {
                                    // Passing false ends both indicators as failed; the loaded
                                    // items stay in the list.
                                    it.finishRefresh(false)
                                    it.finishLoadMore(false)
                                }
                            }
                            is LoadState.Loading -> {
                            }
                            else -> {
                            }
                        }
                    }
                })
    }.build()

    override fun onItemClick(view: View?, position: Int): Boolean {
        when (val item = adapter.getItem(position)) {
            is MySheetItem -> {
                // The viewer gets the URIs of every sheet in the clicked item's date section, plus
                // the clicked one's index. If a URI appears twice, indexOf returns the first
                // occurrence.
                val items = adapter.getSectionItems(item.itemHeaderItem).filterIsInstance<MySheetItem>().map { it.uri }
                val index = items.indexOf(item.uri)
                findNavController().navigateSafe(
                        SheetsUriHelper.convert(items.toTypedArray()).setPosition(index))
            }
        }
        // The click is reported as handled for every position, including headers.
        return true
    }

    var binding: PhotoPickerBinding? = null
        private set

    /**
     * Keyed by the formatted date string; it must stay in step with the adapter's sections, which
     * is why a refresh clears both.
     */
    val sheetsHeaderMap: HashMap<String, MySheetHeaderItem> = HashMap()
    val adapter = FlexibleItemAdapter(ArrayList(), this)
}
