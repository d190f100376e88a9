package com.dalnelor.yeeandroid.features.login;

import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature;

/**
 * Assembles LoginFragmentBindings from ten providers. A new instance is built on each get() and
 * nothing is cached.
 */
public final class LoginFragmentBindingsFactory implements g.a.c<LoginFragmentBindings> {

  private final i.a.a<LoginFragment> fragmentProvider;

  private final i.a.a<LoginScreenFeature> builderProvider;

  private final i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider;

  private final i.a.a<KeyboardHeightFeature> analyticsProvider;

  private final i.a.a<NewsNavigator> helperProvider;

  private final i.a.a<CaptchaEffectHandler> dependencyProvider;

  private final i.a.a<LoginStateMapper> sessionProvider;

  private final i.a.a<UserStateMapper> dataProvider;

  private final i.a.a<LoginWishMapper> noArgProvider;

  private final i.a.a<UserWishMapper> viewModelProvider;

  public LoginFragmentBindingsFactory(i.a.a<LoginFragment> fragmentProvider,
      i.a.a<LoginScreenFeature> builderProvider,
      i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider,
      i.a.a<KeyboardHeightFeature> analyticsProvider, i.a.a<NewsNavigator> helperProvider,
      i.a.a<CaptchaEffectHandler> dependencyProvider, i.a.a<LoginStateMapper> sessionProvider,
      i.a.a<UserStateMapper> dataProvider, i.a.a<LoginWishMapper> noArgProvider,
      i.a.a<UserWishMapper> viewModelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.builderProvider = builderProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.helperProvider = helperProvider;
    this.dependencyProvider = dependencyProvider;
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.noArgProvider = noArgProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static LoginFragmentBindingsFactory create(i.a.a<LoginFragment> fragmentProvider,
      i.a.a<LoginScreenFeature> builderProvider,
      i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider,
      i.a.a<KeyboardHeightFeature> analyticsProvider, i.a.a<NewsNavigator> helperProvider,
      i.a.a<CaptchaEffectHandler> dependencyProvider,
      i.a.a<LoginStateMapper> sessionProvider, i.a.a<UserStateMapper> dataProvider,
      i.a.a<LoginWishMapper> noArgProvider, i.a.a<UserWishMapper> viewModelProvider) {
    return new LoginFragmentBindingsFactory(fragmentProvider, builderProvider, settingsProvider, analyticsProvider, helperProvider, dependencyProvider, sessionProvider, dataProvider, noArgProvider, viewModelProvider);
  }

  public static LoginFragmentBindings newInstance(i.a.a<LoginFragment> fragmentProvider,
      i.a.a<LoginScreenFeature> builderProvider,
      i.a.a<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider,
      i.a.a<KeyboardHeightFeature> analyticsProvider, i.a.a<NewsNavigator> helperProvider,
      i.a.a<CaptchaEffectHandler> dependencyProvider, i.a.a<LoginStateMapper> sessionProvider,
      i.a.a<UserStateMapper> dataProvider, i.a.a<LoginWishMapper> noArgProvider,
      i.a.a<UserWishMapper> viewModelProvider) {
    // The arguments follow the LoginFragmentBindings constructor order. LoginScreenFeature is also
    // handed to CaptchaEffectHandler, UserStateMapper and UserWishMapper through their own
    // factories. Those objects see the same instance only if the supplied provider returns one.
    // The same holds for LoginFeature, which goes to NewsNavigator and LoginStateMapper.
    return new LoginFragmentBindings(fragmentProvider.get(), builderProvider.get(), settingsProvider.get(), analyticsProvider.get(), helperProvider.get(), dependencyProvider.get(), sessionProvider.get(), dataProvider.get(), noArgProvider.get(), viewModelProvider.get());
  }

  @Override
  public LoginFragmentBindings get() {
    // Providers pass through unresolved, so each call re-fetches all ten dependencies.
    return newInstance(fragmentProvider, builderProvider, settingsProvider, analyticsProvider, helperProvider, dependencyProvider, sessionProvider, dataProvider, noArgProvider, viewModelProvider);
  }
}
