/*
 * Converts one page of remote sheets into a LoadState.Value effect. It keeps the page's next
 * cursor, which SheetsActor uses to request the following page, and it keeps the refresh flag from
 * the LoadSheets wish that started the request.
 */
package com.dalnelor.yeeandroid.features.sheets

import android.net.Uri
import com.dalnelor.data.network.models.PageInfo
import com.dalnelor.data.network.models.Sheet
import com.dalnelor.yeeandroid.utils.getRotateUrl
import com.dalnelor.yeeandroid.utils.ossDownloadUrl
import com.dalnelor.yeeandroid.utils.result.LoadState
import io.reactivex.functions.Function

class SheetsPageMapper(private val wish: SheetsFeature.SheetsWish) :
    Function<PageInfo<Sheet>, SheetsFeature.SheetsEffect> {
    override fun apply(pageInfo: PageInfo<Sheet>): SheetsFeature.SheetsEffect =
        (wish as SheetsFeature.SheetsWish.LoadSheets).run {
            SheetsFeature.SheetsEffect.SheetsResultChange(
                LoadState.Value(
                    refresh = refresh,
                    next = pageInfo.nextCursor,
                    pageInfo.list.map {
                        // The source key is turned into a download URL, then adjusted by the
                        // sheet's rotation, and each result is paired with its submitted date.
                        Uri.parse(getRotateUrl(ossDownloadUrl(it.source), it.rotation)) to it.submitted
                    }
                )
            )
        }
}
