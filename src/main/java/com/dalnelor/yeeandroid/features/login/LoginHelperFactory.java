package com.dalnelor.yeeandroid.features.login;

/**
 * Creates a new NewsNavigator per get(), pairing the fragment with the feature-package
 * LoginFeature. Both are resolved when get() runs, not when the factory is built.
 */
public final class LoginHelperFactory implements g.a.c<NewsNavigator> {

  private final i.a.a<LoginFragment> fragmentProvider;

  private final i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider;

  public LoginHelperFactory(i.a.a<LoginFragment> fragmentProvider,
      i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    this.fragmentProvider = fragmentProvider;
    this.settingsProvider = settingsProvider;
  }

  public static LoginHelperFactory create(i.a.a<LoginFragment> fragmentProvider,
      i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    return new LoginHelperFactory(fragmentProvider, settingsProvider);
  }

  public static NewsNavigator newInstance(i.a.a<LoginFragment> fragmentProvider,
      i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider) {
    return new NewsNavigator(fragmentProvider.get(), settingsProvider.get());
  }

  @Override
  public NewsNavigator get() {
    return newInstance(fragmentProvider, settingsProvider);
  }
}
