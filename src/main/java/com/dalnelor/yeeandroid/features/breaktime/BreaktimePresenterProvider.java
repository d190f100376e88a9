/*
 * Assembles a BreaktimeBinder from eight providers: the fragment, the BreaktimeFeature, a
 * PostClassReportFeature, and the ControlEventMapper, TimeTickMapper, UiStateMapper,
 * FeatureStateMapper and NewsEventConsumer. Providers are captured at construction and resolved
 * only when get() runs, each exactly once. Their values are passed to the BreaktimeBinder
 * constructor in the order they are declared. Whether the binder shares one BreaktimeFeature with
 * the state mapper and consumer it receives depends on what the graph binds for those providers.
 */
package com.dalnelor.yeeandroid.features.breaktime;

import com.dalnelor.yeeandroid.feature.PostClassReportFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BreaktimePresenterProvider implements Factory<BreaktimeBinder> {
  private final Provider<BreaktimeFragment> fragmentProvider;

  private final Provider<BreaktimeFeature> viewModelProvider;

  private final Provider<PostClassReportFeature> preferencesProvider;

  private final Provider<ControlEventMapper> analyticsProvider;

  private final Provider<TimeTickMapper> navigatorProvider;

  private final Provider<UiStateMapper> trackerProvider;

  private final Provider<FeatureStateMapper> stateHolderProvider;

  private final Provider<NewsEventConsumer> controllerProvider;

  /**
   * Stores the providers without calling them, so building this factory constructs no dependency.
   */
  public BreaktimePresenterProvider(Provider<BreaktimeFragment> fragmentProvider,
      Provider<BreaktimeFeature> viewModelProvider,
      Provider<PostClassReportFeature> preferencesProvider,
      Provider<ControlEventMapper> analyticsProvider, Provider<TimeTickMapper> navigatorProvider,
      Provider<UiStateMapper> trackerProvider,
      Provider<FeatureStateMapper> stateHolderProvider,
      Provider<NewsEventConsumer> controllerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public BreaktimeBinder get() {
    // Each call builds a new BreaktimeBinder; nothing is cached here.
    return proxyNewBreaktimePresenter(fragmentProvider, viewModelProvider, preferencesProvider, analyticsProvider, navigatorProvider, trackerProvider, stateHolderProvider, controllerProvider);
  }

  public static BreaktimePresenterProvider create(
      Provider<BreaktimeFragment> fragmentProvider,
      Provider<BreaktimeFeature> viewModelProvider,
      Provider<PostClassReportFeature> preferencesProvider,
      Provider<ControlEventMapper> analyticsProvider,
      Provider<TimeTickMapper> navigatorProvider, Provider<UiStateMapper> trackerProvider,
      Provider<FeatureStateMapper> stateHolderProvider,
      Provider<NewsEventConsumer> controllerProvider) {
    return new BreaktimePresenterProvider(fragmentProvider, viewModelProvider, preferencesProvider, analyticsProvider, navigatorProvider, trackerProvider, stateHolderProvider, controllerProvider);
  }

  public static BreaktimeBinder proxyNewBreaktimePresenter(
      Provider<BreaktimeFragment> fragmentProvider,
      Provider<BreaktimeFeature> viewModelProvider,
      Provider<PostClassReportFeature> preferencesProvider,
      Provider<ControlEventMapper> analyticsProvider,
      Provider<TimeTickMapper> navigatorProvider, Provider<UiStateMapper> trackerProvider,
      Provider<FeatureStateMapper> stateHolderProvider,
      Provider<NewsEventConsumer> controllerProvider) {
    // Each provider's get() runs once per call, left to right, so the fragment is resolved first
    // and the NewsEventConsumer last. Reordering these arguments changes which constructor
    // parameter each value fills.
    return new BreaktimeBinder(fragmentProvider.get(), viewModelProvider.get(), preferencesProvider.get(), analyticsProvider.get(), navigatorProvider.get(), trackerProvider.get(), stateHolderProvider.get(), controllerProvider.get());
  }
}
