/*
 * Maps sensor degrees to one of four orientations and calls the listener only when the result
 * differs from the last one seen. start and pause enable and disable the sensor listener; stop
 * also drops the callback.
 */
package com.dalnelor.common.utils

import android.content.Context
import android.view.OrientationEventListener

/**
 * Reports the device orientation from the sensor, once per change of quadrant.
 */
class OrientationWatchDog(context: Context) {
    enum class Orientation { Port, Land, ReversePort, ReverseLand }

    interface OrientationListener {
        fun onOrientationChanged(orientation: Orientation)
    }

    private var listener: OrientationListener? = null
    private var last: Orientation? = null
    private val eventListener = object : OrientationEventListener(context.applicationContext) {
        override fun onOrientationChanged(degrees: Int) {
            if (degrees == ORIENTATION_UNKNOWN) return
            // The four quadrants are centred on the axes: 90 gives ReverseLand, 270 gives Land,
            // and both 10 and 330 give Port.
            val orientation = when (degrees) {
                in 45 until 135 -> Orientation.ReverseLand
                in 135 until 225 -> Orientation.ReversePort
                in 225 until 315 -> Orientation.Land
                else -> Orientation.Port
            }
            if (orientation != last) {
                // last survives pause and stop, so after start is called again an unchanged
                // orientation is not reported again.
                last = orientation
                listener?.onOrientationChanged(orientation)
            }
        }
    }

    fun setOrientationListener(listener: OrientationListener?) {
        this.listener = listener
    }

    fun start() = eventListener.enable()

    fun pause() = eventListener.disable()

    fun stop() {
        eventListener.disable()
        listener = null
    }
}
