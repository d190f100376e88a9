/*
 * Translates sheets UI events one-to-one into SheetsFeature wishes, and the view-to-feature
 * binding calls this mapper for each event.
 */
package com.dalnelor.yeeandroid.features.sheets

import com.dalnelor.data.di.scope.FragmentScope
import javax.inject.Inject

/**
 * One instance exists for each fragment scope, the same as the feature and binder.
 */
@FragmentScope
class SheetsUiEventMapper @Inject constructor() :
    (SheetsUiEvent) -> SheetsFeature.SheetsWish {
    override fun invoke(event: SheetsUiEvent): SheetsFeature.SheetsWish =
        when (event) {
            is SheetsUiEvent.LoadSheetEvent -> SheetsFeature.SheetsWish.LoadSheets(event.refresh)
            SheetsUiEvent.LoadLastestUploadEvent -> SheetsFeature.SheetsWish.LoadLastestUploadSheets
        }
}
