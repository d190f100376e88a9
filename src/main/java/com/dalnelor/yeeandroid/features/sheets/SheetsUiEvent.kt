/*
 * Lists the UI events the sheets fragment can emit: a paged load with a refresh flag, and the
 * latest-upload load.
 */
package com.dalnelor.yeeandroid.features.sheets

sealed class SheetsUiEvent {
    data class LoadSheetEvent(val refresh: Boolean) : SheetsUiEvent()
    object LoadLastestUploadEvent : SheetsUiEvent()
}
