/*
 * Drives a list row that holds a nested list of sheet batches and a three-way status display.
 * setBatches sorts each batch's sheets by status into section items and appends them to one
 * adapter owned by the item, which bindViewHolder attaches to the row's inner RecyclerView;
 * refreshStatus and showLoading also reshape that adapter. Each of these methods stores a status
 * string and pushes it to the last bound holder, whose showStatus toggles the empty, progress and
 * content views. Status values are plain strings compared by equality against the companion's
 * getters.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.data.network.models.batches.SheetsItem
import com.dalnelor.data.network.models.enum_.BatchItemStatus
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.ItemBatchesBinding
import com.dalnelor.yeeandroid.views.BindingItemViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class BatchesItem(
    private var status: String,
    private val listener: BatchItem.Listener
) :
    AbstractFlexibleItem<BatchesItem.ViewHolder>() {

    private var viewHolder: ViewHolder? = null
    /**
     * Created once per item, so sections added through setBatches survive rebinding and recycling
     * of the row.
     */
    private val itemAdapter = FlexibleItemAdapter(ArrayList())

    override fun getLayoutRes(): Int = R.layout.item_batches

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        i: Int,
        payloads: MutableList<Any>
    ) {
        // The bound holder becomes the cached viewHolder, which status changes reach.
        viewHolder = holder
        // Each bind reattaches the same adapter with a fresh vertical LinearLayoutManager and
        // reapplies the stored status.
        holder.itemView.let { safeContext ->
            holder.binding.listBatch.let {
                it.adapter = itemAdapter
                it.layoutManager = LinearLayoutManager(safeContext.context, LinearLayoutManager.VERTICAL, false)
            }
            holder.showStatus(status)
        }
    }

    /**
     * All BatchesItem instances compare equal and share one hash, whatever their status or
     * contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    fun setBatches(
        batches: List<List<SheetsItem>>,
        shouldClear: Boolean
    ) {
        // With shouldClear false the new sections are appended after the existing ones.
        if (shouldClear) {
            itemAdapter.clear()
        }
        for (batch in batches) {
            val sections: MutableList<AbstractFlexibleItem<*>> = ArrayList()
            // invalid sheets are grouped by their error
            val invalid: HashMap<String?, MutableList<SheetsItem>> = HashMap()
            val unCorrected: MutableList<SheetsItem> = ArrayList()
            val corrected: MutableList<SheetsItem> = ArrayList()
            val analyzing: MutableList<SheetsItem> = ArrayList()

            // Sheets whose status matches none of the four values are left out of every section.
            for (item in batch) {
                when (item.status) {
                    BatchItemStatus.Analyzing.value -> analyzing.add(item)
                    BatchItemStatus.NotCorrected.value -> unCorrected.add(item)
                    BatchItemStatus.Analyzed.value -> corrected.add(item)
                    BatchItemStatus.Invalid.value -> {
                        // A null error is an allowed HashMap key, so sheets without an error form
                        // their own group.
                        val errorKey = item.error
                        if (!invalid.containsKey(errorKey)) {
                            invalid[errorKey] = mutableListOf(item)
                        } else {
                            invalid[errorKey]!!.add(item)
                        }
                    }
                }
            }

            // Sections are added as analyzing, then the invalid groups, then not corrected, then
            // analyzed; the invalid groups follow HashMap iteration order, not arrival order.
            // Example: a batch of two Analyzed sheets and one Invalid sheet yields an invalid
            // section, then an analyzed section.
            if (analyzing.isNotEmpty()) {
                sections.add(BatchItem.createAnalyzing(analyzing, listener))
            }
            if (invalid.isNotEmpty()) {
                invalid.values.filter { it.isNotEmpty() }
                    .forEach { sections.add(BatchItem.createInvalid(it, listener)) }
            }
            if (unCorrected.isNotEmpty()) {
                sections.add(BatchItem.createNotCorrected(unCorrected, listener))
            }
            if (corrected.isNotEmpty()) {
                sections.add(BatchItem.createAnalyzed(corrected, listener))
            }
            for (section in sections) {
                itemAdapter.addItem(section)
            }

        }
        // Set to content even when batches is empty or every sheet was left out; only
        // refreshStatus switches to the empty state.
        status = getContentStatus()
        viewHolder?.showStatus(status)
    }

    fun refreshStatus() {
        // An empty adapter gives the empty status; otherwise the separator footer is added once,
        // guarded by contains so repeated refreshes do not stack it, and the status becomes
        // content.
        if (itemAdapter.isEmpty) {
            itemAdapter.clear()
            status = getEmptyStatus()
        } else {
            if (!itemAdapter.contains(loadingItem)) {
                // append the trailing item after a delay
                itemAdapter.addScrollableFooterWithDelay(loadingItem, 1000L, false)
            }
            status = getContentStatus()
        }
        viewHolder?.showStatus(status)
    }

    fun showLoading() {
        // Removes every section before showing progress, so a later setBatches starts from an
        // empty list.
        itemAdapter.clear()
        status = getLoadingStatus()
        viewHolder?.showStatus(status)
    }

    private val loadingItem = SeparatorItem()

    class ViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        BindingItemViewHolder<ItemBatchesBinding>(view, adapter) {
        override fun inflateBinding() = ItemBatchesBinding.bind(itemView)

        fun showStatus(status: String) {
            when (status) {
                // The empty and loading branches fall through to hide the tag and list below;
                // content returns early after showing them, and an unknown string changes nothing.
                getEmptyStatus()-> {
                    binding.layoutEmpty.visibility = View.VISIBLE
                    binding.layoutProgress.visibility = View.GONE
                }
                getLoadingStatus()-> {
                    binding.layoutEmpty.visibility = View.GONE
                    binding.layoutProgress.visibility = View.VISIBLE
                }
                getContentStatus()-> {
                    binding.layoutEmpty.visibility = View.GONE
                    binding.layoutProgress.visibility = View.GONE
                    binding.listBatch.visibility = View.VISIBLE
                    binding.tagSheets.visibility = View.VISIBLE
                    // show content
                    return
                }
                else -> return
            }
            binding.tagSheets.visibility = View.GONE
            binding.listBatch.visibility = View.GONE
        }
    }

    companion object StatusConstants {
        const val STATUS_LOADING = "loading"
        private var emptyStatus = "empty"
        private var loadingStatus = "loading"
        private var contentStatus = "content"
        fun getEmptyStatus() = emptyStatus
        fun getLoadingStatus() = loadingStatus
        fun getContentStatus() = contentStatus
    }

}
