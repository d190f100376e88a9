/*
 * Supplies an OrientationFeature from the argument-free FeatureModule.provideViewModelPlaceholder.
 * Each get runs the module method anew and null-checks its result, and this factory keeps no
 * instance between calls.
 */
package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.yeeandroid.feature.OrientationFeature;

public final class ViewModelPlaceholderFactory implements dagger.internal.Factory<OrientationFeature> {
  private final FeatureModule module;

  public ViewModelPlaceholderFactory(FeatureModule module) {
    this.module = module;
  }

  public static ViewModelPlaceholderFactory create(FeatureModule module) {
    return new ViewModelPlaceholderFactory(module);
  }

  /**
   * Used by get, so a null from the module surfaces as a NullPointerException here rather than
   * reaching the caller.
   */
  public static OrientationFeature newInstance(FeatureModule module) {
    return proxyProvideViewModelPlaceholder(module);
  }

  /**
   * The module result goes to Preconditions.checkNotNull together with a message stating it must not be null.
   */
  public static OrientationFeature proxyProvideViewModelPlaceholder(FeatureModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideViewModelPlaceholder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrientationFeature get() {
    return newInstance(module);
  }
}
