// Stand-in for CameraView 2.7.1's GlCameraPreview (com.otaliastudios:cameraview, served): the library draws its
// preview with OpenGL, which this JVM host has not. This one holds a plain view and hands the camera a
// SurfaceTexture as soon as the view is laid out; the rest of the library (engine, pictures) is the served one.
package com.otaliastudios.cameraview.preview

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.View
import android.view.ViewGroup

class GlCameraPreview(context: Context, parent: ViewGroup) : CameraPreview<View, SurfaceTexture>(context, parent) {
    private val texture by lazy { SurfaceTexture(0) }

    override fun onCreateView(context: Context, parent: ViewGroup): View = View(context).also {
        parent.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        it.addOnLayoutChangeListener { _, l, t, r, b, _, _, _, _ -> if (!hasSurface()) dispatchOnSurfaceAvailable(r - l, b - t) }
    }

    override fun getRootView(): View = view

    override fun getOutput(): SurfaceTexture = texture

    override fun getOutputClass(): Class<SurfaceTexture> = SurfaceTexture::class.java
}
