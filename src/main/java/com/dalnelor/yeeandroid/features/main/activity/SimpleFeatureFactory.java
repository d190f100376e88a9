package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature;

/**
 * Asks FeatureModule.provideSimpleFeature for a KeyboardHeightFeature. The module is the factory's
 * only input.
 */
public final class SimpleFeatureFactory implements g.a.c<KeyboardHeightFeature> {
  private final FeatureModule module;

  public SimpleFeatureFactory(FeatureModule module) {
    this.module = module;
  }

  public static SimpleFeatureFactory create(FeatureModule module) {
    return new SimpleFeatureFactory(module);
  }

  public static KeyboardHeightFeature newInstance(FeatureModule module) {
    return proxyProvideSimpleFeature(module);
  }

  /**
   * The result goes to g.a.f_2.a with a message stating the module method must not return null.
   */
  public static KeyboardHeightFeature proxyProvideSimpleFeature(FeatureModule instance) {
    return g.a.f_2.a(instance.provideSimpleFeature(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KeyboardHeightFeature get() {
    return newInstance(module);
  }
}
