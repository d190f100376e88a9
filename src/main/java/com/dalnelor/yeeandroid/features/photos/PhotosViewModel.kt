/*
 * Holds what the photos screen renders, copied from the feature state; every field is nullable and
 * passes through as is.
 */
package com.dalnelor.yeeandroid.features.photos

import com.dalnelor.yeeandroid.utils.result.ActionState
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.utils.mediastore.MediaImage

data class PhotosViewModel(val photos: DataState<List<MediaImage>>?,
                            val uploadSheetsResult: ActionState?,
                            val updateAvatarResult: DataState<String>?) {
    /**
     * Replaces the data class default so the printed name is ViewModel, not PhotosViewModel.
     */
    override fun toString(): String =
        "ViewModel(photos=$photos, uploadSheetsResult=$uploadSheetsResult, updateAvatarResult=$updateAvatarResult)"
}
