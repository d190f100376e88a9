/*
 * Writes injected dependencies straight into package-visible BreaktimeFragment fields: a
 * BreaktimeBinder into breaktimeFragmentBindings and a LoginFeature into viewModelFactory.
 */
package com.dalnelor.yeeandroid.features.breaktime;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class BreaktimeFragmentInjector {
  /**
   * Injects the given fragment.
   */
  public static void injectPresenter(BreaktimeFragment instance, BreaktimeBinder _presenter) {
    instance.breaktimeFragmentBindings = _presenter;
  }

  /**
   * Injects the given fragment.
   */
  public static void injectFeatureSettings(BreaktimeFragment instance,
      LoginFeature _featureSettings) {
    instance.viewModelFactory = _featureSettings;
  }
}
