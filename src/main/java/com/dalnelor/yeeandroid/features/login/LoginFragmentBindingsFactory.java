/*
 * Assembles a LoginFragmentBindings from ten providers: the fragment, two different LoginFeature
 * types, the keyboard height feature, a news navigator, a captcha effect handler, and four state
 * and wish mappers. The constructor and create only store the providers. get passes all ten to
 * newInstance, which resolves each one and calls the LoginFragmentBindings constructor with the
 * values in declaration order. Some inputs match types built by sibling factories, such as
 * NewsNavigator by LoginHelperFactory and CaptchaEffectHandler by LoginDependencyFactory. Whether
 * those are rebuilt on each get or shared depends on the providers passed in.
 */
package com.dalnelor.yeeandroid.features.login;

import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature;

public final class LoginFragmentBindingsFactory implements dagger.internal.Factory<LoginFragmentBindings> {

  private final javax.inject.Provider<LoginFragment> fragmentProvider;

  /**
   * Provider for the LoginFeature declared in this package, the type that LoginStatelessFactory
   * builds with a no-argument constructor.
   */
  private final javax.inject.Provider<LoginFeature> builderProvider;

  /**
   * A different type with the same simple name, from com.dalnelor.yeeandroid.feature. It must stay
   * fully qualified because the bare name already resolves to the package-local class.
   */
  private final javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider;

  private final javax.inject.Provider<KeyboardHeightFeature> analyticsProvider;

  private final javax.inject.Provider<NewsNavigator> helperProvider;

  private final javax.inject.Provider<CaptchaEffectHandler> dependencyProvider;

  private final javax.inject.Provider<LoginStateMapper> sessionProvider;

  private final javax.inject.Provider<UserStateMapper> dataProvider;

  private final javax.inject.Provider<LoginWishMapper> noArgProvider;

  private final javax.inject.Provider<UserWishMapper> viewModelProvider;

  public LoginFragmentBindingsFactory(javax.inject.Provider<LoginFragment> fragmentProvider,
      javax.inject.Provider<LoginFeature> builderProvider,
      javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider,
      javax.inject.Provider<KeyboardHeightFeature> analyticsProvider, javax.inject.Provider<NewsNavigator> helperProvider,
      javax.inject.Provider<CaptchaEffectHandler> dependencyProvider, javax.inject.Provider<LoginStateMapper> sessionProvider,
      javax.inject.Provider<UserStateMapper> dataProvider, javax.inject.Provider<LoginWishMapper> noArgProvider,
      javax.inject.Provider<UserWishMapper> viewModelProvider) {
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

  public static LoginFragmentBindingsFactory create(javax.inject.Provider<LoginFragment> fragmentProvider,
      javax.inject.Provider<LoginFeature> builderProvider,
      javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider,
      javax.inject.Provider<KeyboardHeightFeature> analyticsProvider, javax.inject.Provider<NewsNavigator> helperProvider,
      javax.inject.Provider<CaptchaEffectHandler> dependencyProvider,
      javax.inject.Provider<LoginStateMapper> sessionProvider, javax.inject.Provider<UserStateMapper> dataProvider,
      javax.inject.Provider<LoginWishMapper> noArgProvider, javax.inject.Provider<UserWishMapper> viewModelProvider) {
    return new LoginFragmentBindingsFactory(fragmentProvider, builderProvider, settingsProvider, analyticsProvider, helperProvider, dependencyProvider, sessionProvider, dataProvider, noArgProvider, viewModelProvider);
  }

  public static LoginFragmentBindings newInstance(javax.inject.Provider<LoginFragment> fragmentProvider,
      javax.inject.Provider<LoginFeature> builderProvider,
      javax.inject.Provider<com.dalnelor.yeeandroid.feature.LoginFeature> settingsProvider,
      javax.inject.Provider<KeyboardHeightFeature> analyticsProvider, javax.inject.Provider<NewsNavigator> helperProvider,
      javax.inject.Provider<CaptchaEffectHandler> dependencyProvider, javax.inject.Provider<LoginStateMapper> sessionProvider,
      javax.inject.Provider<UserStateMapper> dataProvider, javax.inject.Provider<LoginWishMapper> noArgProvider,
      javax.inject.Provider<UserWishMapper> viewModelProvider) {
    // Each provider is asked once per call, left to right in the constructor's parameter order; an
    // exception from any of them stops construction.
    return new LoginFragmentBindings(fragmentProvider.get(), builderProvider.get(), settingsProvider.get(), analyticsProvider.get(), helperProvider.get(), dependencyProvider.get(), sessionProvider.get(), dataProvider.get(), noArgProvider.get(), viewModelProvider.get());
  }

  @Override
  public LoginFragmentBindings get() {
    // No caching here: every get returns a new LoginFragmentBindings.
    return newInstance(fragmentProvider, builderProvider, settingsProvider, analyticsProvider, helperProvider, dependencyProvider, sessionProvider, dataProvider, noArgProvider, viewModelProvider);
  }
}
