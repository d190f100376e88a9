// Stand-in for the unknown module that provides ui.list.holder (no registry serves it): the base
// of views/BindingItemViewHolder, a FlexibleAdapter view holder for one list item.
package ui.list.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

abstract class ItemViewHolder(
    view: View,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
) : FlexibleViewHolder(view, adapter)
