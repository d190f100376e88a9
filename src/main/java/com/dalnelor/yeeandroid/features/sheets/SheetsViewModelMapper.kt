/*
 * Builds a SheetsViewModel2 from SheetsFeature state by copying the creation time and both results
 * unchanged. It implements Function1, so it can be passed anywhere a state-to-view-model function
 * is expected.
 */
package com.dalnelor.yeeandroid.features.sheets

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class SheetsViewModelMapper : Function1<SheetsFeature.State, SheetsViewModel2>{
    override fun invoke(state: SheetsFeature.State): SheetsViewModel2 {
        return SheetsViewModel2(
                state.createdAt,
                state.sheetsResult,
                state.lastestUploadSheetsResult,
        )
    }
}
