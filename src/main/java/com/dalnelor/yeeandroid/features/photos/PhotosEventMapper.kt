/*
 * Turns each photos screen event into a PhotosFeature wish, passing its photo payload through
 * unchanged.
 */
package com.dalnelor.yeeandroid.features.photos

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class PhotosEventMapper: (PhotosEvent) -> PhotosFeature.Wish {
    override fun invoke(event: PhotosEvent): PhotosFeature.Wish = when (event) {
        is PhotosEvent.Idle -> PhotosFeature.Wish.LoadPhotos
        is PhotosEvent.UploadSheets -> PhotosFeature.Wish.UploadSheets(event.photos)
        is PhotosEvent.UploadAvatar -> PhotosFeature.Wish.UploadAvatar(event.photo)
    }
}
