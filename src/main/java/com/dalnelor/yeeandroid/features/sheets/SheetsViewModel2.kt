/*
 * Holds what the sheets screen renders: its creation time, a load result for a list of (Uri, Date)
 * pairs, and a data state for the latest uploaded pairs. Either result may be null.
 */
package com.dalnelor.yeeandroid.features.sheets

import android.net.Uri
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.utils.result.LoadState
import java.util.Date

data class SheetsViewModel2(
        val createdAt: Date,
        val sheetsResult: LoadState<List<Pair<Uri, Date>>>?,
        val lastestUploadSheetsResult: DataState<List<Pair<Uri, Date>>>?,
) {
    /**
     * Labels the output "ViewModel" rather than using the class name.
     */
    override fun toString(): String {
        return "ViewModel(createdAt=$createdAt, sheetsResult=$sheetsResult, lastestUploadSheetsResult=$lastestUploadSheetsResult)"
    }
}
