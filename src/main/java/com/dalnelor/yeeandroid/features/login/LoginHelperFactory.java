/*
 * Builds a NewsNavigator from the LoginFragment and the LoginFeature of
 * com.dalnelor.yeeandroid.feature, not the class of the same name in this package. create and the
 * constructor keep the two providers. Each get forwards them to newInstance, which reads the
 * fragment and then the feature and passes both to the NewsNavigator constructor, so every call
 * yields a new navigator.
 */
package com.dalnelor.yeeandroid.features.login;

public final class LoginHelperFactory implements dagger.internal.Factory<NewsNavigator> {

  private final javax.inject.Provider<LoginFragment> fragmentProvider;

  private final javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider;

  public LoginHelperFactory(javax.inject.Provider<LoginFragment> fragmentProvider,
      javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    this.fragmentProvider = fragmentProvider;
    this.settingsProvider = settingsProvider;
  }

  public static LoginHelperFactory create(javax.inject.Provider<LoginFragment> fragmentProvider,
      javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    return new LoginHelperFactory(fragmentProvider, settingsProvider);
  }

  public static NewsNavigator newInstance(javax.inject.Provider<LoginFragment> fragmentProvider,
      javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    return new NewsNavigator(fragmentProvider.get(), settingsProvider.get());
  }

  @Override
  public NewsNavigator get() {
    return newInstance(fragmentProvider, settingsProvider);
  }
}
