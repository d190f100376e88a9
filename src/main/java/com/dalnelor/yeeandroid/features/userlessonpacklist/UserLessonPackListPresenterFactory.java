/*
 * Dagger factory that assembles UserLessonPackListFragmentBindings from providers of the list
 * fragment, a LessonPackFeature and a StateToViewModelMapper. create stores the three providers in
 * a new factory. Each get forwards them to newInstance, which resolves one value per provider and
 * passes them to the bindings constructor. No result is cached, so every get yields a distinct
 * bindings object.
 */
package com.dalnelor.yeeandroid.features.userlessonpacklist;

import com.dalnelor.yeeandroid.feature.LessonPackFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLessonPackListPresenterFactory
    implements Factory<UserLessonPackListFragmentBindings> {
  /**
   * Held as providers so that resolution is deferred to each get call rather than done when the
   * factory is created.
   */
  private final Provider<UserLessonPackListFragment> fragmentProvider;

  private final Provider<LessonPackFeature> dependencyProvider;

  private final Provider<StateToViewModelMapper> adapterProvider;

  public UserLessonPackListPresenterFactory(
      Provider<UserLessonPackListFragment> fragmentProvider,
      Provider<LessonPackFeature> dependencyProvider,
      Provider<StateToViewModelMapper> adapterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.dependencyProvider = dependencyProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public UserLessonPackListFragmentBindings get() {
    return newInstance(fragmentProvider, dependencyProvider, adapterProvider);
  }

  public static UserLessonPackListPresenterFactory create(
      Provider<UserLessonPackListFragment> fragmentProvider,
      Provider<LessonPackFeature> dependencyProvider,
      Provider<StateToViewModelMapper> adapterProvider) {
    return new UserLessonPackListPresenterFactory(
        fragmentProvider, dependencyProvider, adapterProvider);
  }

  public static UserLessonPackListFragmentBindings newInstance(
      Provider<UserLessonPackListFragment> fragmentProvider,
      Provider<LessonPackFeature> dependencyProvider,
      Provider<StateToViewModelMapper> adapterProvider) {
    // Resolution order is fragment, feature, then mapper, the same order as the constructor
    // parameters.
    return new UserLessonPackListFragmentBindings(
        fragmentProvider.get(), dependencyProvider.get(), adapterProvider.get());
  }
}
