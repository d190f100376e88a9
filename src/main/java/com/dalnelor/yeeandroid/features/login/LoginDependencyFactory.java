/*
 * Builds a CaptchaEffectHandler from the LoginFragment and the package-local LoginFeature. create
 * and the constructor just store the two providers. get forwards them to newInstance, which reads
 * the fragment first and the feature second and passes them in that order. Each get produces a new
 * handler.
 */
package com.dalnelor.yeeandroid.features.login;

public final class LoginDependencyFactory implements dagger.internal.Factory<CaptchaEffectHandler> {

  private final javax.inject.Provider<LoginFragment> fragmentProvider;

  private final javax.inject.Provider<LoginFeature> builderProvider;

  public LoginDependencyFactory(javax.inject.Provider<LoginFragment> fragmentProvider,
      javax.inject.Provider<LoginFeature> builderProvider) {
    this.fragmentProvider = fragmentProvider;
    this.builderProvider = builderProvider;
  }

  public static LoginDependencyFactory create(javax.inject.Provider<LoginFragment> fragmentProvider,
      javax.inject.Provider<LoginFeature> builderProvider) {
    return new LoginDependencyFactory(fragmentProvider, builderProvider);
  }

  public static CaptchaEffectHandler newInstance(javax.inject.Provider<LoginFragment> fragmentProvider,
      javax.inject.Provider<LoginFeature> builderProvider) {
    return new CaptchaEffectHandler(fragmentProvider.get(), builderProvider.get());
  }

  @Override
  public CaptchaEffectHandler get() {
    return newInstance(fragmentProvider, builderProvider);
  }
}
