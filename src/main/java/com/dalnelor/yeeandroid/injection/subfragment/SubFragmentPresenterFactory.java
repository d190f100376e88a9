package com.dalnelor.yeeandroid.injection.subfragment;

import com.dalnelor.yeeandroid.feature.PointsFeature;

/**
 * Each get() builds a new PointRecordsFragmentBinder. No instance is kept.
 */
public final class SubFragmentPresenterFactory implements g.a.c<PointRecordsFragmentBinder> {
  private final i.a.a<PointRecordsFragment> presenterProvider;

  private final i.a.a<PointsFeature> viewProvider;

  private final i.a.a<PointRecordsMapper> dependencyProvider;

  public SubFragmentPresenterFactory(
      i.a.a<PointRecordsFragment> presenterProvider,
      i.a.a<PointsFeature> viewProvider,
      i.a.a<PointRecordsMapper> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Keeps the providers only. Nothing is resolved until newInstance or get() runs.
   */
  public static SubFragmentPresenterFactory create(
      i.a.a<PointRecordsFragment> presenterProvider,
      i.a.a<PointsFeature> viewProvider,
      i.a.a<PointRecordsMapper> dependencyProvider) {
    return new SubFragmentPresenterFactory(presenterProvider, viewProvider, dependencyProvider);
  }

  public static PointRecordsFragmentBinder newInstance(
      i.a.a<PointRecordsFragment> presenterProvider,
      i.a.a<PointsFeature> viewProvider,
      i.a.a<PointRecordsMapper> dependencyProvider) {
    // The fragment, the points feature and the mapper are each resolved once per call, in that
    // order.
    return new PointRecordsFragmentBinder(
        presenterProvider.get(), viewProvider.get(), dependencyProvider.get());
  }

  @Override
  public PointRecordsFragmentBinder get() {
    return newInstance(presenterProvider, viewProvider, dependencyProvider);
  }
}
