/*
 * Events the photos screen emits; PhotosEventMapper turns each into a PhotosFeature wish.
 */
package com.dalnelor.yeeandroid.features.photos

import com.dalnelor.yeeandroid.utils.mediastore.MediaImage

sealed class PhotosEvent {
    object Idle: PhotosEvent()
    data class UploadSheets(val photos : List<MediaImage>): PhotosEvent()
    data class UploadAvatar(val photo : MediaImage): PhotosEvent()
}
