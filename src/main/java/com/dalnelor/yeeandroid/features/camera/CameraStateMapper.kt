/*
 * Turns a camera feature state into a CameraViewModel by copying its mode, orientation, last
 * bitmap and sheet id, in that order.
 */
package com.dalnelor.yeeandroid.features.camera

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class CameraStateMapper : (CameraFeature.State) -> CameraViewModel {
    override fun invoke(state: CameraFeature.State): CameraViewModel {
        return with(state) {
            CameraViewModel(mode, orientation, lastBitmap, sheetId)
        }
    }
}
