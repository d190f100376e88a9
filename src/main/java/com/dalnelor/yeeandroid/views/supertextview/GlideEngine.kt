/*
 * Connects SuperTextView's image engine to Glide: each load starts a Glide request tied to the
 * given context and passes the finished drawable to the callback.
 */
package com.dalnelor.yeeandroid.views.supertextview

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.coorchice.library.ImageEngine

/** Loads SuperTextView's image URLs with Glide. */
class GlideEngine(private val context: Context) : ImageEngine.Engine {
    override fun load(url: String, callback: ImageEngine.Callback) {
        Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback.onCompleted(resource)
            }

            // The callback hears nothing when Glide clears the drawable, and nothing on a failed
            // load either.
            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }
}
