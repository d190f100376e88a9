/*
 * Supplies a KeyboardHeightFeature by calling the argument-free FeatureModule.provideSimpleFeature
 * on every get. The result is null-checked and never cached by this factory.
 */
package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature;

public final class SimpleFeatureFactory implements dagger.internal.Factory<KeyboardHeightFeature> {
  private final FeatureModule module;

  public SimpleFeatureFactory(FeatureModule module) {
    this.module = module;
  }

  public static SimpleFeatureFactory create(FeatureModule module) {
    return new SimpleFeatureFactory(module);
  }

  /**
   * Static route used by get. It adds nothing beyond the proxy's null check, so a null from the
   * module throws a NullPointerException here too.
   */
  public static KeyboardHeightFeature newInstance(FeatureModule module) {
    return proxyProvideSimpleFeature(module);
  }

  /**
   * The result goes to Preconditions.checkNotNull with a message stating the module method must not return null.
   */
  public static KeyboardHeightFeature proxyProvideSimpleFeature(FeatureModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideSimpleFeature(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KeyboardHeightFeature get() {
    return newInstance(module);
  }
}
