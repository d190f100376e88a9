/*
 * Fragment-scoped Dagger subcomponent that injects a CouponsFragment; the nested abstract Builder
 * takes the fragment instance and builds the injector.
 */
package com.dalnelor.yeeandroid.features.coupons.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.coupons.CouponsFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CouponsSubcomponent extends AndroidInjector<CouponsFragment> {
    abstract class Builder extends AndroidInjector.Builder<CouponsFragment> {}
}
