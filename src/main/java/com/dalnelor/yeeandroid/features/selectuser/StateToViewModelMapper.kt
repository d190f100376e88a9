/*
 * Projects feature state onto the view model, copying the loading flag and the user list and
 * leaving out the phone.
 */
package com.dalnelor.yeeandroid.features.selectuser

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class StateToViewModelMapper :
    Function1<SelectUserFeature.State, ViewModel> {

    override fun invoke(state: SelectUserFeature.State): ViewModel {
        return ViewModel(
            isLoading = state.isLoading,
            users = state.users
        )
    }
}
