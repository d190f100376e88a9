package com.dalnelor.yeeandroid.features.login;

/**
 * New UserStateMapper per get(), built on whichever LoginScreenFeature the provider returns at
 * that moment.
 */
public final class LoginDataFactory implements g.a.c<UserStateMapper> {

  private final i.a.a<LoginScreenFeature> builderProvider;

  public LoginDataFactory(i.a.a<LoginScreenFeature> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static LoginDataFactory create(i.a.a<LoginScreenFeature> builderProvider) {
    return new LoginDataFactory(builderProvider);
  }

  public static UserStateMapper newInstance(i.a.a<LoginScreenFeature> builderProvider) {
    return new UserStateMapper(builderProvider.get());
  }

  @Override
  public UserStateMapper get() {
    return newInstance(builderProvider);
  }
}
