/*
 * Fragment-scoped Dagger subcomponent that performs member injection on CustomizationV2Fragment.
 * Its abstract Builder receives the fragment instance, which bindings inside the subcomponent can
 * then use.
 */
package com.dalnelor.yeeandroid.features.customizationv2.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.customizationv2.CustomizationV2Fragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CustomizationV2Subcomponent extends AndroidInjector<CustomizationV2Fragment> {
    abstract class Builder extends AndroidInjector.Builder<CustomizationV2Fragment> {}
}
