package com.dalnelor.yeeandroid.features.photos

import com.dalnelor.yeeandroid.utils.AsyncResult
import com.dalnelor.yeeandroid.utils.mediastore.MediaImage

/**
 * Each field mirrors one PhotosFeature.State field. PhotosViewModelMapper fills them in order.
 */
data class PhotosViewModel(val photos: AsyncResult.DataState<List<MediaImage>>,
                            val uploadSheetsResult: AsyncResult.ActionState,
                            val updateAvatarResult: AsyncResult.DataState<String>) {
    /**
     * Prints as ViewModel(...) rather than the data class default of PhotosViewModel(...).
     */
    override fun toString(): String =
        "ViewModel(photos=$photos, uploadSheetsResult=$uploadSheetsResult, updateAvatarResult=$updateAvatarResult)"
}
