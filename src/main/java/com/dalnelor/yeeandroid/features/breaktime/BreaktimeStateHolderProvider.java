/*
 * Wraps the BreaktimeFeature from its provider in a new FeatureStateMapper on each get(). The
 * feature is looked up at call time, not when the factory is built.
 */
package com.dalnelor.yeeandroid.features.breaktime;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BreaktimeStateHolderProvider implements Factory<FeatureStateMapper> {
  private final Provider<BreaktimeFeature> viewModelProvider;

  public BreaktimeStateHolderProvider(Provider<BreaktimeFeature> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public FeatureStateMapper get() {
    return proxyNewBreaktimeStateHolder(viewModelProvider);
  }

  public static BreaktimeStateHolderProvider create(
      Provider<BreaktimeFeature> viewModelProvider) {
    return new BreaktimeStateHolderProvider(viewModelProvider);
  }

  public static FeatureStateMapper proxyNewBreaktimeStateHolder(
      Provider<BreaktimeFeature> viewModelProvider) {
    // Whether successive mappers share one feature depends on how viewModelProvider is scoped.
    return new FeatureStateMapper(viewModelProvider.get());
  }
}
