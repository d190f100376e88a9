/*
 * Builds a new UiStateMapper on each get() around the PostClassReportFeature its provider returns
 * at that moment. Nothing is cached, and constructing the factory calls no provider.
 */
package com.dalnelor.yeeandroid.features.breaktime;

import com.dalnelor.yeeandroid.feature.PostClassReportFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BreaktimeTrackerProvider implements Factory<UiStateMapper> {
  private final Provider<PostClassReportFeature> preferencesProvider;

  public BreaktimeTrackerProvider(Provider<PostClassReportFeature> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UiStateMapper get() {
    return proxyNewBreaktimeTracker(preferencesProvider);
  }

  public static BreaktimeTrackerProvider create(
      Provider<PostClassReportFeature> preferencesProvider) {
    return new BreaktimeTrackerProvider(preferencesProvider);
  }

  public static UiStateMapper proxyNewBreaktimeTracker(
      Provider<PostClassReportFeature> preferencesProvider) {
    // Unlike the DataModule-backed factories, no checkNotNull wraps this call, so the
    // UiStateMapper constructor receives the provider's value as it is.
    return new UiStateMapper(preferencesProvider.get());
  }
}
