/*
 * Declares a fragment-scoped Dagger injector for SettingFragment.
 */
package com.dalnelor.yeeandroid.features.setting.injection;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.setting.SettingFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface SettingSubcomponent extends AndroidInjector<SettingFragment> {

  /**
   * Abstract builder that the Android injection framework uses to create this subcomponent.
   */
  abstract class SettingSubcomponentBuilder extends AndroidInjector.Builder<SettingFragment> {

  }
}
