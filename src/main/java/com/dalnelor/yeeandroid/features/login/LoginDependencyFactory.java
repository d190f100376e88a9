package com.dalnelor.yeeandroid.features.login;

/**
 * Each get() builds a new CaptchaEffectHandler from the fragment and LoginScreenFeature resolved
 * at that moment.
 */
public final class LoginDependencyFactory implements g.a.c<CaptchaEffectHandler> {

  private final i.a.a<LoginFragment> fragmentProvider;

  private final i.a.a<LoginScreenFeature> builderProvider;

  public LoginDependencyFactory(i.a.a<LoginFragment> fragmentProvider,
      i.a.a<LoginScreenFeature> builderProvider) {
    this.fragmentProvider = fragmentProvider;
    this.builderProvider = builderProvider;
  }

  public static LoginDependencyFactory create(i.a.a<LoginFragment> fragmentProvider,
      i.a.a<LoginScreenFeature> builderProvider) {
    return new LoginDependencyFactory(fragmentProvider, builderProvider);
  }

  public static CaptchaEffectHandler newInstance(i.a.a<LoginFragment> fragmentProvider,
      i.a.a<LoginScreenFeature> builderProvider) {
    // The fragment goes first and the feature second, matching the CaptchaEffectHandler
    // constructor.
    return new CaptchaEffectHandler(fragmentProvider.get(), builderProvider.get());
  }

  @Override
  public CaptchaEffectHandler get() {
    return newInstance(fragmentProvider, builderProvider);
  }
}
