/*
 * Supplies a NetworkFeature from FeatureModule.provideNoopFeature, which takes no arguments. Each
 * get calls the module method again and null-checks the result, so the factory itself caches
 * nothing.
 */
package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.yeeandroid.feature.NetworkFeature;

public final class NoopFeatureFactory implements dagger.internal.Factory<NetworkFeature> {
  private final FeatureModule module;

  public NoopFeatureFactory(FeatureModule module) {
    this.module = module;
  }

  public static NoopFeatureFactory create(FeatureModule module) {
    return new NoopFeatureFactory(module);
  }

  /**
   * Delegates straight to the proxy, so both paths apply the same null check.
   */
  public static NetworkFeature newInstance(FeatureModule module) {
    return proxyProvideNoopFeature(module);
  }

  /**
   * The result goes to Preconditions.checkNotNull with a message stating the module method must not return null.
   */
  public static NetworkFeature proxyProvideNoopFeature(FeatureModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideNoopFeature(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkFeature get() {
    return newInstance(module);
  }
}
