/*
 * Projects the school feature's state onto the view model by copying its schools result.
 */
package com.dalnelor.yeeandroid.features.selectschool

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class SelectSchoolViewModelMapper : (SelectSchoolFeature.State) -> ViewModel {
    override fun invoke(state: SelectSchoolFeature.State): ViewModel {
        return ViewModel(
            state.schoolsResult
        )
    }
}
