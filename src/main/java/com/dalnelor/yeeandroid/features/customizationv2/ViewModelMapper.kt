/*
 * Copies four fields of the customization feature state into a CustomizationViewModel.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class ViewModelMapper(userFeature: LoginFeature) : (CustomizationV2Feature.State) -> CustomizationViewModel {

    override fun invoke(state: CustomizationV2Feature.State): CustomizationViewModel {
        return with(state) {
            // Arguments are positional, so their order must follow the view model's parameters;
            // reportResult lands in report.
            CustomizationViewModel(student, reportResult, schedule, batchesResult)
        }
    }
}
