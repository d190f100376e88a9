/*
 * Dagger Factory for SchoolUpdateMapper. Each get call asks the stored provider for a LoginFeature
 * and passes it to a new mapper, so nothing is shared between calls unless the provider itself
 * returns the same feature.
 */
package com.dalnelor.yeeandroid.features.selectschool;

import com.dalnelor.yeeandroid.feature.LoginFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectSchoolRouterFactory implements Factory<SchoolUpdateMapper> {
  private final Provider<LoginFeature> navigatorProvider;

  public SelectSchoolRouterFactory(Provider<LoginFeature> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static SelectSchoolRouterFactory create(
      Provider<LoginFeature> navigatorProvider) {
    return new SelectSchoolRouterFactory(navigatorProvider);
  }

  /**
   * Static form that takes the provider directly, so a mapper can be built without a factory
   * instance.
   */
  public static SchoolUpdateMapper provideInstance(Provider<LoginFeature> navigatorProvider) {
    return new SchoolUpdateMapper(navigatorProvider.get());
  }

  @Override
  public SchoolUpdateMapper get() {
    return provideInstance(navigatorProvider);
  }
}
