/*
 * Builds a ReportAfterLessonFragmentBindings from four providers: the fragment, a
 * PostClassReportFeature, a ViewModelMapper and a UiEventMapper. The providers are stored at
 * construction and resolved only inside get. Each get call resolves all four and constructs new
 * bindings, with nothing cached here.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson;

import com.dalnelor.yeeandroid.feature.PostClassReportFeature;

import dagger.internal.Factory;

public final class ReportAfterLessonSubcomponentProvider implements
        Factory<ReportAfterLessonFragmentBindings> {
  private final javax.inject.Provider<ReportAfterLessonFragment> fragmentProvider;

  private final javax.inject.Provider<PostClassReportFeature> repositoryProvider;

  private final javax.inject.Provider<ViewModelMapper> storeProvider;

  private final javax.inject.Provider<UiEventMapper> serviceProvider;

  public ReportAfterLessonSubcomponentProvider(
      javax.inject.Provider<ReportAfterLessonFragment> fragmentProvider,
      javax.inject.Provider<PostClassReportFeature> repositoryProvider,
      javax.inject.Provider<ViewModelMapper> storeProvider,
      javax.inject.Provider<UiEventMapper> serviceProvider) {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static counterpart of the constructor, letting wiring code obtain the factory without calling
   * new.
   */
  public static ReportAfterLessonSubcomponentProvider create(
      javax.inject.Provider<ReportAfterLessonFragment> fragmentProvider,
      javax.inject.Provider<PostClassReportFeature> repositoryProvider,
      javax.inject.Provider<ViewModelMapper> storeProvider,
      javax.inject.Provider<UiEventMapper> serviceProvider) {
    return new ReportAfterLessonSubcomponentProvider(fragmentProvider, repositoryProvider, storeProvider, serviceProvider);
  }

  public static ReportAfterLessonFragmentBindings newInstance(
      javax.inject.Provider<ReportAfterLessonFragment> fragment,
      javax.inject.Provider<PostClassReportFeature> repository,
      javax.inject.Provider<ViewModelMapper> store, javax.inject.Provider<UiEventMapper> service) {
    // Resolved in the order fragment, repository, store, service, which differs from the Points
    // variant and must match this bindings constructor's parameter order.
    return new ReportAfterLessonFragmentBindings(fragment.get(), repository.get(), store.get(), service.get());
  }

  @Override
  public ReportAfterLessonFragmentBindings get() {
    return newInstance(fragmentProvider, repositoryProvider, storeProvider, serviceProvider);
  }
}
