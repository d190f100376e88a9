/*
 * Connects CameraFragment and CameraFeature in both directions: feature states reach the view
 * through viewModelTransformer, and the view's UI events reach the feature as wishes through
 * uiTransformer, each binding carrying a name as its label.
 */
package com.dalnelor.yeeandroid.features.camera

import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using

@FragmentScope
class CameraBinder(
    view: CameraFragment,
    private val cameraFeature: CameraFeature,
    private val viewModelTransformer: CameraStateMapper,
    private val uiTransformer: UiEventMapper
) : AndroidBindings<CameraFragment>(view) {

    /**
     * StartStopBinderLifecycle connects both bindings when the fragment starts and disconnects
     * them when it stops.
     */
    private val lifecycleBinder = Binder(StartStopBinderLifecycle(view.lifecycle))

    override fun setup(view: CameraFragment) {
        lifecycleBinder.bind(cameraFeature to view using viewModelTransformer named "CameraFragment.ViewModels")
        lifecycleBinder.bind(view to cameraFeature using uiTransformer named "CameraFragment.UIEvents")

        cameraFeature.disposedWith(view)
    }
}
