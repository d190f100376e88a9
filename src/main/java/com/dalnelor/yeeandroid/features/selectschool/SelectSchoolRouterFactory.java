package com.dalnelor.yeeandroid.features.selectschool;

import com.dalnelor.yeeandroid.feature.LoginFeature;

import g.a.c;
import i.a.a;

/**
 * Each get() builds a new SchoolUpdateMapper around the LoginFeature that navigatorProvider
 * returns at that call.
 */
public final class SelectSchoolRouterFactory implements c<SchoolUpdateMapper> {
  private final a<LoginFeature> navigatorProvider;

  public SelectSchoolRouterFactory(a<LoginFeature> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static SelectSchoolRouterFactory create(
      a<LoginFeature> navigatorProvider) {
    return new SelectSchoolRouterFactory(navigatorProvider);
  }

  public static SchoolUpdateMapper provideInstance(a<LoginFeature> navigatorProvider) {
    return new SchoolUpdateMapper(navigatorProvider.get());
  }

  @Override
  public SchoolUpdateMapper get() {
    return provideInstance(navigatorProvider);
  }
}
