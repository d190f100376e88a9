/*
 * Shows a list of sheet images in a full-screen pager, with a horizontal strip of single-select
 * thumbnails below it, and keeps the two in step. onAttach sets the global BigImageViewer loader,
 * which the pager's BigImageViews then load through. onViewPostReady wires the pager, a Glide
 * preloader for the strip, a snap helper and the thumbnail items, and then marks the start
 * position. A page swipe moves the strip's selection, and a thumbnail click moves the pager.
 * onStarted binds the back button until stop, and onDestroyView cancels loads and detaches what
 * onViewPostReady attached.
 */
package com.dalnelor.yeeandroid.features.sheetdetail

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.jakewharton.rxbinding3.view.clicks
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.dalnelor.common.BaseFragment
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.getResizeWidthUrl
import com.dalnelor.yeeandroid.utils.getWebpUrl
import com.dalnelor.yeeandroid.utils.ossDownloadUrl
import com.dalnelor.yeeandroid.utils.imageloader.CustomGlideLoader
import com.github.piasy.biv.loader.glide.GlideCustomImageLoader
import com.dalnelor.yeeandroid.views.items.SimpleSheetItem
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SheetDetailFragment : BaseFragment(), OnItemClickListener {
    /**
     * The pager, the preloader and the thumbnail loop all index the same uris array, so a pager
     * position and a thumbnail position refer to the same sheet.
     */
    val args by navArgs<SheetDetailFragmentArgs>()

    /**
     * Used here only in onAttach, to build the image loader.
     */
    @Inject
    lateinit var okHttpClient: OkHttpClient

    lateinit var imgAdapter: ImagePagerAdapter

    lateinit var adapter: FlexibleItemAdapter
    override fun getLayoutId(): Int = R.layout.fragment_sheet_detail

    override fun getScreenName(): String = "sheetsDetail"

    override fun onViewReady() {
        super.onViewReady()

        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(requireActivity())
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        val imgback = requireView().findViewById<QMUIRadiusImageView2>(R.id.img_back)
        imgback.scaleType = ImageView.ScaleType.CENTER
        val items = mutableListOf<SimpleSheetItem>()
        adapter = FlexibleItemAdapter(items, this)
        imgAdapter = ImagePagerAdapter(args.uris.asList())
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = imgAdapter
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 2;
        // The start page is set before the page listener is added, so it fires no onPageSelected;
        // the strip's selection is set at the end of this method.
        requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = args.position
        requireView().findViewById<ViewPager>(R.id.viewpager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Reads the single selected position. The toggle near the end of this method
                    // makes sure one exists before any swipe can happen.
                    val prev = adapter.selectedPositions[0]
                    adapter.toggleSelection(position)
                    // Both the old and the new positions are notified, so that each thumbnail
                    // redraws its selected state.
                    adapter.notifyItemChanged(prev)
                    adapter.notifyItemChanged(position)
                    requireView().findViewById<RecyclerView>(R.id.sheets).scrollToPosition(position)
                }

            })

        // 50dp converted to pixels; preloads are requested as center-cropped squares of this size.
        val size = ConvertUtils.dp2px(50f);
        val sizeProvider = FixedPreloadSizeProvider<Uri>(size, size)
        val modelProvider = object : ListPreloader.PreloadModelProvider<Uri> {
            override fun getPreloadRequestBuilder(item: Uri): RequestBuilder<*> {
                return GlideHelper.with(this@SheetDetailFragment).loadUri(item)
                    .override(size, size)
                    .centerCrop()
            }

            // Gives one URI for each position, which is the raw sheet URI even where the thumbnail
            // uses a source-derived URI. An index outside the array gives an empty list instead of
            // an exception.
            override fun getPreloadItems(position: Int): List<Uri> {
                return try {
                    listOf(args.uris[position])
                } catch (e: Exception) {
                    mutableListOf()
                }
            }

        }
        val glideRequests = GlideHelper.with(this)
        // Preloads up to 10 items ahead in the scroll direction as the strip scrolls.
        val listPreloader = RecyclerViewPreloader<Uri>(glideRequests, modelProvider, sizeProvider, 10)
        requireView().findViewById<RecyclerView>(R.id.sheets).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.sheets).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.sheets).addOnScrollListener(listPreloader)
        val holder = FlexibleItemDecoration(requireActivity())
        // The spacing of 10 applies only to views of the answer-sheet item layout, with a bottom
        // edge and no left edge.
        holder.addItemViewType(R.layout.item_flexible_answer_sheet, 10)
        holder.withBottomEdge(true)
        holder.withLeftEdge(false)
        requireView().findViewById<RecyclerView>(R.id.sheets).addItemDecoration(holder)

        val snapHelper =
            com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.START)

        // Attach the SnapHelper to the RecyclerView
        snapHelper.attachToRecyclerView(requireView().findViewById(R.id.sheets))

        // single selection
        adapter.setMode(1)
        for (sheetUri in args.uris) {
            // An answer sheet without a "source" query parameter uses its sheet URI as thumbnail.
            val sourceUri = if (args.isAnswerSheet()) sheetUri.getQueryParameter("source") else null
            val item = if (sourceUri != null) {
                // Answer sheets that have a source build their thumbnail from it: the OSS download
                // URL, resized to a width of 50dp in pixels, then turned into a WebP URL.
                val landscapeSheetUri =
                    getWebpUrl(
                        ossDownloadUrl(
                            sourceUri
                        ).getResizeWidthUrl(
                            ConvertUtils.dp2px(50f)
                        )
                    ).toUri()
                SimpleSheetItem(
                    landscapeSheetUri
                )
            } else SimpleSheetItem(
                sheetUri
            )
            adapter.addItem(item)
        }
        // Marks the start thumbnail, so selectedPositions[0] equals args.position from here on.
        adapter.toggleSelection(args.position)
        adapter.notifyItemChanged(args.position)
        requireView().findViewById<RecyclerView>(R.id.sheets).scrollToPosition(args.position)
    }

    override fun onItemClick(view: View?, position: Int): Boolean {
        // Only the old position is notified here. Changing currentItem to a different page makes
        // the pager call onPageSelected, which also notifies and scrolls the strip.
        val prev = adapter.selectedPositions[0]
        adapter.toggleSelection(position)
        adapter.notifyItemChanged(prev)
        requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = position
        return true
    }

    override fun onStarted() {
        super.onStarted()
        // throttleFirst ignores taps that come within 500 ms of an accepted tap. The subscription
        // ends at ON_STOP and is made again on each start, so only one is live at a time.
        requireView().findViewById<QMUIRadiusImageView2>(R.id.img_back).clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                findNavController().navigateUp()
            }.disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // BigImageViewer.initialize sets a process-wide loader, so each attach replaces the loader
        // for every BigImageView. Answer sheets use the custom Glide loader class, and other
        // sheets use the plain Glide loader.
        val loader =
            if (args.isAnswerSheet()) GlideCustomImageLoader.with(
                context.applicationContext,
                okHttpClient,
                CustomGlideLoader::class.java
            ) else GlideImageLoader.with(context.applicationContext, okHttpClient)
        BigImageViewer.initialize(loader)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending loads on the shared loader, which the destroyed pages were using.
        BigImageViewer.imageLoader().cancelAll()
        requireView().findViewById<RecyclerView>(R.id.sheets).clearOnScrollListeners()
        // Index 0 is the only decoration this fragment adds, the one from onViewPostReady.
        requireView().findViewById<RecyclerView>(R.id.sheets).removeItemDecorationAt(0)
        adapter.removeListener(this)
        // Detaching the adapter lets the strip stop holding the adapter and its items.
        requireView().findViewById<RecyclerView>(R.id.sheets).adapter = null
    }
}
