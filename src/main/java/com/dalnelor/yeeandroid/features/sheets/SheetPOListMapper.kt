/*
 * Maps locally stored sheet rows to a latest-upload result, where each row becomes a Uri paired
 * with the date taken from its id.
 */
package com.dalnelor.yeeandroid.features.sheets

import android.net.Uri
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.room.SheetPO
import com.dalnelor.yeeandroid.utils.AppFiles
import com.dalnelor.yeeandroid.utils.ossDownloadUrl
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.functions.Function

object SheetPOListMapper : Function<List<SheetPO>, SheetsFeature.SheetsEffect> {
    override fun apply(sheets: List<SheetPO>) = SheetsFeature.SheetsEffect.LastestUploadSheetResultChange(
        DataState.Value(
            sheets.map {
                (if (it.urlKey != null) {
                    // A row with an upload key is shown from its remote download URL.
                    Uri.parse(ossDownloadUrl(it.urlKey!!))
                } else {
                    // Without a key, the row points to its cached local file, named from id and
                    // format inside its folder; the id is also read as epoch millis for the date
                    // below.
                    Uri.fromFile(AppFiles.cacheFile(it.id.toString() + "." + it.format, it.folderName))
                }) to TimeUtils.millis2Date(it.id)
            }
        )
    )
}
