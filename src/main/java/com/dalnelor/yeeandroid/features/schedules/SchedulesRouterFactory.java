package com.dalnelor.yeeandroid.features.schedules;

import com.dalnelor.yeeandroid.feature.LoginFeature;

import g.a.c;
import i.a.a;

/**
 * Each get() builds a new UserStateMapper around whatever LoginFeature navigatorProvider returns
 * at that moment.
 */
public final class SchedulesRouterFactory implements c<UserStateMapper> {
  private final a<LoginFeature> navigatorProvider;

  public SchedulesRouterFactory(a<LoginFeature> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static SchedulesRouterFactory create(
      a<LoginFeature> navigatorProvider) {
    return new SchedulesRouterFactory(navigatorProvider);
  }

  public static UserStateMapper provideInstance(a<LoginFeature> navigatorProvider) {
    return new UserStateMapper(navigatorProvider.get());
  }

  @Override
  public UserStateMapper get() {
    return provideInstance(navigatorProvider);
  }
}
