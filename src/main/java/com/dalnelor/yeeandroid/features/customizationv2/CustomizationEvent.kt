/*
 * Events the customization screen can emit; separate mappers turn Exit, LoadBatches, NowRequested
 * and Retry into wishes for four different features.
 */
package com.dalnelor.yeeandroid.features.customizationv2

sealed class CustomizationEvent {

    object Retry : CustomizationEvent()

    data class LoadBatches(val refresh: Boolean) : CustomizationEvent() {
        override fun toString(): String {
            return "LoadBatchs(refresh=$refresh)"
        }
    }

    object NowRequested : CustomizationEvent()

    object Exit : CustomizationEvent()
}
