/*
 * Wires PhotosFragment to PhotosFeature for the fragment's lifetime. UI events pass through
 * PhotosEventMapper into the feature, and feature state passes through PhotosViewModelMapper back
 * to the view. Feature news goes to PhotosNewsListener.
 */
package com.dalnelor.yeeandroid.features.photos

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class PhotosViewBinder(
    view: PhotosFragment,
    private val photosFeature: PhotosFeature,
    private val newsListener: PhotosNewsListener,
    private val uitf: PhotosEventMapper,
    private val vmtf: PhotosViewModelMapper
) : AndroidBindings<PhotosFragment>(view) {

    override fun setup(view: PhotosFragment) {
        binder.bind(view to photosFeature using uitf named "PointsFragment.UIEvents")
        binder.bind(photosFeature to view using vmtf named "PointsFragment.ViewModels")
        binder.bind(photosFeature.news to newsListener named "PointsFragment.News")
        photosFeature.disposedWith(view)
    }
}
