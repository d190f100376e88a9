package com.dalnelor.yeeandroid.features.login;

/**
 * Maps from the feature-package LoginFeature, not LoginScreenFeature. Each get() fetches it again
 * and builds a separate LoginStateMapper.
 */
public final class LoginSessionFactory implements g.a.c<LoginStateMapper> {

  private final i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider;

  public LoginSessionFactory(
      i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static LoginSessionFactory create(
      i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    return new LoginSessionFactory(settingsProvider);
  }

  public static LoginStateMapper newInstance(
      i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    return new LoginStateMapper(settingsProvider.get());
  }

  @Override
  public LoginStateMapper get() {
    return newInstance(settingsProvider);
  }
}
