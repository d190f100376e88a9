/*
 * Produces PointRecordsFragmentBinder objects for Dagger from three providers: the
 * PointRecordsFragment, a PointsFeature and a PointRecordsMapper. create only stores the
 * providers. get delegates to newInstance, which reads each provider once and passes the values to
 * the binder constructor in fragment, feature, mapper order.
 */
package com.dalnelor.yeeandroid.injection.subfragment;

import com.dalnelor.yeeandroid.feature.PointsFeature;

public final class SubFragmentPresenterFactory implements dagger.internal.Factory<PointRecordsFragmentBinder> {
  /**
   * Supplies the PointRecordsFragment, which newInstance passes as the binder's first constructor
   * argument.
   */
  private final javax.inject.Provider<PointRecordsFragment> presenterProvider;

  private final javax.inject.Provider<PointsFeature> viewProvider;

  private final javax.inject.Provider<PointRecordsMapper> dependencyProvider;

  public SubFragmentPresenterFactory(
      javax.inject.Provider<PointRecordsFragment> presenterProvider,
      javax.inject.Provider<PointsFeature> viewProvider,
      javax.inject.Provider<PointRecordsMapper> dependencyProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static SubFragmentPresenterFactory create(
      javax.inject.Provider<PointRecordsFragment> presenterProvider,
      javax.inject.Provider<PointsFeature> viewProvider,
      javax.inject.Provider<PointRecordsMapper> dependencyProvider) {
    return new SubFragmentPresenterFactory(presenterProvider, viewProvider, dependencyProvider);
  }

  /**
   * Each call builds a new binder and caches nothing, so any sharing of the fragment, feature or
   * mapper comes only from how their providers are scoped.
   */
  public static PointRecordsFragmentBinder newInstance(
      javax.inject.Provider<PointRecordsFragment> presenterProvider,
      javax.inject.Provider<PointsFeature> viewProvider,
      javax.inject.Provider<PointRecordsMapper> dependencyProvider) {
    return new PointRecordsFragmentBinder(
        presenterProvider.get(), viewProvider.get(), dependencyProvider.get());
  }

  @Override
  public PointRecordsFragmentBinder get() {
    return newInstance(presenterProvider, viewProvider, dependencyProvider);
  }
}
