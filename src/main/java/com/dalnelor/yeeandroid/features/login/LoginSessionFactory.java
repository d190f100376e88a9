/*
 * Produces a LoginStateMapper from the LoginFeature in com.dalnelor.yeeandroid.feature. The type
 * is written fully qualified because the bare name here means the package-local class. The
 * provider is held until get, which forwards it to newInstance to resolve the feature and build a
 * fresh mapper.
 */
package com.dalnelor.yeeandroid.features.login;

public final class LoginSessionFactory implements dagger.internal.Factory<LoginStateMapper> {

  private final javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider;

  public LoginSessionFactory(
      javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static LoginSessionFactory create(
      javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    return new LoginSessionFactory(settingsProvider);
  }

  public static LoginStateMapper newInstance(
      javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    return new LoginStateMapper(settingsProvider.get());
  }

  @Override
  public LoginStateMapper get() {
    return newInstance(settingsProvider);
  }
}
