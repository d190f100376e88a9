/*
 * Builds a PointsFragmentBindings from four providers: the fragment, a PointsFeature, a
 * PointsEventMapper and a PointsViewModelMapper. The providers are stored at construction and only
 * resolved when get runs. Each get asks every provider for a value and passes the four results to
 * a new bindings object. No result is cached here, so whether the parts are shared between calls
 * depends entirely on the providers handed in.
 */
package com.dalnelor.yeeandroid.features.points;

import com.dalnelor.yeeandroid.feature.PointsFeature;

import dagger.internal.Factory;

public final class PointsSubcomponentProvider implements
        Factory<PointsFragmentBindings> {
  private final javax.inject.Provider<PointsFragment> fragmentProvider;

  private final javax.inject.Provider<PointsFeature> repositoryProvider;

  private final javax.inject.Provider<PointsEventMapper> serviceProvider;

  private final javax.inject.Provider<PointsViewModelMapper> storeProvider;

  public PointsSubcomponentProvider(javax.inject.Provider<PointsFragment> fragmentProvider,
      javax.inject.Provider<PointsFeature> repositoryProvider,
      javax.inject.Provider<PointsEventMapper> serviceProvider, javax.inject.Provider<PointsViewModelMapper> storeProvider) {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Static counterpart of the constructor, so wiring code can build the factory without calling
   * new.
   */
  public static PointsSubcomponentProvider create(javax.inject.Provider<PointsFragment> fragmentProvider,
      javax.inject.Provider<PointsFeature> repositoryProvider,
      javax.inject.Provider<PointsEventMapper> serviceProvider, javax.inject.Provider<PointsViewModelMapper> storeProvider) {
    return new PointsSubcomponentProvider(fragmentProvider, repositoryProvider, serviceProvider, storeProvider);
  }

  public static PointsFragmentBindings newInstance(javax.inject.Provider<PointsFragment> fragment,
      javax.inject.Provider<PointsFeature> repository, javax.inject.Provider<PointsEventMapper> service,
      javax.inject.Provider<PointsViewModelMapper> store) {
    // Each provider is read once per call, in the order fragment, repository, service, store,
    // which matches the PointsFragmentBindings constructor's parameter order.
    return new PointsFragmentBindings(fragment.get(), repository.get(), service.get(), store.get());
  }

  @Override
  public PointsFragmentBindings get() {
    return newInstance(fragmentProvider, repositoryProvider, serviceProvider, storeProvider);
  }
}
