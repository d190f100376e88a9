/*
 * Turns a LoadBatches event into the customization feature's batch-loading wish, passing its
 * refresh flag through unchanged; any other event maps to null.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class LoadBatchesEventMapper : (CustomizationEvent) -> CustomizationV2Feature.Wish? {
    override fun invoke(event: CustomizationEvent): CustomizationV2Feature.Wish? =
        if (event is CustomizationEvent.LoadBatches) {
            CustomizationV2Feature.Wish.LoadBatchs(event.refresh)
        } else {
            null
        }
}
