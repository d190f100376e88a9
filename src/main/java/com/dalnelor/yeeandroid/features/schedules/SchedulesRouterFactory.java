/*
 * Dagger Factory for UserStateMapper. Each get call asks the stored provider for a LoginFeature
 * and wraps it in a new mapper, with nothing cached between calls.
 */
package com.dalnelor.yeeandroid.features.schedules;

import com.dalnelor.yeeandroid.feature.LoginFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SchedulesRouterFactory implements Factory<UserStateMapper> {
  private final Provider<LoginFeature> navigatorProvider;

  public SchedulesRouterFactory(Provider<LoginFeature> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static SchedulesRouterFactory create(
      Provider<LoginFeature> navigatorProvider) {
    return new SchedulesRouterFactory(navigatorProvider);
  }

  /**
   * The static form takes the provider as a parameter, so it can build a mapper without a factory
   * instance.
   */
  public static UserStateMapper provideInstance(Provider<LoginFeature> navigatorProvider) {
    return new UserStateMapper(navigatorProvider.get());
  }

  @Override
  public UserStateMapper get() {
    return provideInstance(navigatorProvider);
  }
}
