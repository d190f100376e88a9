/*
 * Dagger factory that builds UserLessonPackFragmentBindings from three providers: the fragment, a
 * LessonPackFeature and a UiEventTransformer. create wraps the providers in a new factory. Each
 * get call passes the providers to newInstance, which pulls one value from each and constructs a
 * new bindings object. The static newInstance can also be called directly with any three
 * providers.
 */
package com.dalnelor.yeeandroid.features.userlessonpack;

import com.dalnelor.yeeandroid.feature.LessonPackFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLessonPackPresenterFactory
    implements Factory<UserLessonPackFragmentBindings> {
  /**
   * Providers are stored rather than resolved, so every get asks them again; whether that yields
   * the same instances is decided by the providers themselves.
   */
  private final Provider<UserLessonPackFragment> fragmentProvider;

  private final Provider<LessonPackFeature> dependencyProvider;

  private final Provider<UiEventTransformer> helperProvider;

  public UserLessonPackPresenterFactory(
      Provider<UserLessonPackFragment> fragmentProvider,
      Provider<LessonPackFeature> dependencyProvider,
      Provider<UiEventTransformer> helperProvider) {
    this.fragmentProvider = fragmentProvider;
    this.dependencyProvider = dependencyProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public UserLessonPackFragmentBindings get() {
    return newInstance(fragmentProvider, dependencyProvider, helperProvider);
  }

  public static UserLessonPackPresenterFactory create(
      Provider<UserLessonPackFragment> fragmentProvider,
      Provider<LessonPackFeature> dependencyProvider,
      Provider<UiEventTransformer> helperProvider) {
    return new UserLessonPackPresenterFactory(fragmentProvider, dependencyProvider, helperProvider);
  }

  public static UserLessonPackFragmentBindings newInstance(
      Provider<UserLessonPackFragment> fragmentProvider,
      Provider<LessonPackFeature> dependencyProvider,
      Provider<UiEventTransformer> helperProvider) {
    // Providers are queried in constructor argument order: fragment, then feature, then
    // transformer.
    return new UserLessonPackFragmentBindings(
        fragmentProvider.get(), dependencyProvider.get(), helperProvider.get());
  }
}
