/*
 * Builds a NewsEventConsumer from the breaktime fragment and a BreaktimeFeature, both taken from
 * providers. The providers are stored at construction and only resolved inside
 * proxyNewBreaktimeController. Each get() therefore asks both providers for their current values
 * and returns a new consumer.
 */
package com.dalnelor.yeeandroid.features.breaktime;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BreaktimeControllerProvider implements Factory<NewsEventConsumer> {
  private final Provider<BreaktimeFragment> fragmentProvider;

  private final Provider<BreaktimeFeature> viewModelProvider;

  public BreaktimeControllerProvider(Provider<BreaktimeFragment> fragmentProvider,
      Provider<BreaktimeFeature> viewModelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public NewsEventConsumer get() {
    return proxyNewBreaktimeController(fragmentProvider, viewModelProvider);
  }

  public static BreaktimeControllerProvider create(
      Provider<BreaktimeFragment> fragmentProvider,
      Provider<BreaktimeFeature> viewModelProvider) {
    return new BreaktimeControllerProvider(fragmentProvider, viewModelProvider);
  }

  public static NewsEventConsumer proxyNewBreaktimeController(
      Provider<BreaktimeFragment> fragmentProvider,
      Provider<BreaktimeFeature> viewModelProvider) {
    // Arguments are evaluated left to right, so the fragment is resolved before the feature.
    return new NewsEventConsumer(fragmentProvider.get(), viewModelProvider.get());
  }
}
