/*
 * Builds the photos view model by copying the three state fields in order, with no transformation.
 */
package com.dalnelor.yeeandroid.features.photos

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class PhotosViewModelMapper: (PhotosFeature.State) -> PhotosViewModel {
    override fun invoke(state: PhotosFeature.State): PhotosViewModel = PhotosViewModel(state.photos, state.uploadSheets, state.uploadAvatar)
}
