/*
 * Dagger subcomponent that injects a PromotionFragment; FragmentScope bindings are shared within
 * one component, and the builder takes the fragment being injected.
 */
package com.dalnelor.yeeandroid.injection.fragment.subcomponent;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.injection.fragment.PromotionFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface FragmentSubcomponent extends AndroidInjector<PromotionFragment> {
  abstract class FragmentSubcomponentBuilder extends AndroidInjector.Builder<PromotionFragment> {}
}
