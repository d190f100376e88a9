/*
 * Immutable view data for the camera screen; the custom toString prints all four fields under the
 * label ViewModel rather than the class name.
 */
package com.dalnelor.yeeandroid.features.camera

import android.graphics.Bitmap
import com.dalnelor.common.utils.OrientationWatchDog

data class CameraViewModel (
    val model: Int,
    val orientation: OrientationWatchDog.Orientation,
    val lastBitmap: Bitmap?,
    val sheetId: Long?
) {
    override fun toString(): String {
        return "ViewModel(model=$model, orientation=$orientation, lastBitmap=$lastBitmap, sheetId=$sheetId)"
    }
}
