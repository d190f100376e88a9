/*
 * Wraps any error from the latest-upload sheet query in a DataState.Error effect, so the stream
 * emits a result instead of failing.
 */
package com.dalnelor.yeeandroid.features.sheets

import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.functions.Function

object LastestUploadErrorMapper : Function<Throwable, SheetsFeature.SheetsEffect.LastestUploadSheetResultChange> {
    override fun apply(e: Throwable) = SheetsFeature.SheetsEffect.LastestUploadSheetResultChange(DataState.Error(e))
}
