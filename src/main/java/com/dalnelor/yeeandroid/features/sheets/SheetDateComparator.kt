/*
 * Orders sheet list items by their submitted date, newest first, for sorting in a FlexibleAdapter
 * list.
 */
package com.dalnelor.yeeandroid.features.sheets

import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.yeeandroid.views.items.MySheetItem
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Comparator

object SheetDateComparator : Comparator<IFlexible<RecyclerView.ViewHolder>> {
    override fun compare(
        first: IFlexible<RecyclerView.ViewHolder>?,
        second: IFlexible<RecyclerView.ViewHolder>?
    ): Int {
        // Both items must be MySheetItem instances, or these casts throw.
        val sheet1 = first as MySheetItem
        val sheet2 = second as MySheetItem
        // Newest first
        return when {
            // If the first sheet was submitted earlier than the second, the result is 1, so the
            // older sheet sorts after the newer one.
            sheet1.submitted.before(sheet2.submitted) -> 1
            sheet1.submitted.after(sheet2.submitted) -> -1
            else -> 0
        }
    }
}
