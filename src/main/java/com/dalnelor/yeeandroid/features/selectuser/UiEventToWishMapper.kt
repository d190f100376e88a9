/*
 * Translates dialog events one-to-one into feature wishes. Creation starts a user load for its
 * phone, and a pick becomes a selection wish.
 */
package com.dalnelor.yeeandroid.features.selectuser

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class UiEventToWishMapper : Function1<UiEvent, SelectUserFeature.Wish> {
    override fun invoke(event: UiEvent) = when (event) {
        is UiEvent.OnCreate -> SelectUserFeature.Wish.LoadUsers(event.phone)
        is UiEvent.SelectedUser -> SelectUserFeature.Wish.SelectedUser(event.parent)
    }
}
