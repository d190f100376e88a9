package com.dalnelor.yeeandroid.features.camera

import com.badoo.mvicore.android.a
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.data.di.scope.FragmentScope
import f.a.a.b.b
import f.a.a.b.d

@FragmentScope
class CameraBinder(
    view: CameraFragment,
    private val cameraFeature: CameraFeature,
    private val viewModelTransformer: CameraStateMapper,
    private val uiTransformer: UiEventMapper
) : a<CameraFragment>(view) {

    /**
     * The connections are live only between the fragment's start and stop.
     */
    private val binder = b(StartStopBinderLifecycle(view.lifecycle))

    override fun a(view: CameraFragment) {
        binder.a(d.a(d.a(cameraFeature to view, viewModelTransformer), "CameraFragment.ViewModels"))
        binder.a(d.a(d.a(view to cameraFeature, uiTransformer), "CameraFragment.UIEvents"))

        // The feature is disposed together with the view.
        cameraFeature.disposedWith(view)
    }
}
