/*
 * Glide target that sets the loaded drawable as the toolbar logo and, when Glide clears the load,
 * puts the placeholder in its place so a released bitmap is not left drawn.
 */
package com.dalnelor.yeeandroid.views

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Shows the loaded avatar as the toolbar's logo. */
class AvatarTarget(private val toolbar: Toolbar) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        toolbar.logo = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        toolbar.logo = placeholder
    }
}
