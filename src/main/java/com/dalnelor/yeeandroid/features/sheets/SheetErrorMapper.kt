/*
 * Turns a failed sheet-page load into a LoadState.Error effect, and keeps the wish's refresh flag
 * so the state shows whether a refresh or a page load failed.
 */
package com.dalnelor.yeeandroid.features.sheets

import com.dalnelor.yeeandroid.utils.result.LoadState
import io.reactivex.functions.Function

class SheetErrorMapper(private val wish: SheetsFeature.SheetsWish) :
    Function<Throwable, SheetsFeature.SheetsEffect.SheetsResultChange> {
    override fun apply(e: Throwable): SheetsFeature.SheetsEffect.SheetsResultChange =
        (wish as SheetsFeature.SheetsWish.LoadSheets).run {
            SheetsFeature.SheetsEffect.SheetsResultChange(
                LoadState.Error(
                    refresh = refresh,
                    error = e
                )
            )
        }
}
