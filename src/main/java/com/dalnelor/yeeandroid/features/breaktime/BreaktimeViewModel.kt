/*
 * Snapshot the breaktime view renders, holding one feature's media fields plus the report duration
 * from the other.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.aliyun.player.source.VidAuth
import com.dalnelor.common.utils.OrientationWatchDog

data class BreaktimeViewModel(
        val orientation: OrientationWatchDog.Orientation,
        val curWisdom: String?,
        val curPicture: String?,
        val curVidAuth: VidAuth?,
        val duration: Int,
) {
    /**
     * Hand-written text shows duration under the label dur.
     */
    override fun toString(): String =
            "ViewModel(orientation=$orientation, curWisdom=$curWisdom, curPicture=$curPicture, curVidAuth=$curVidAuth, dur=$duration)"
}
