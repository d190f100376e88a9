package com.dalnelor.yeeandroid.features.login;

/**
 * Each get() wraps whichever LoginScreenFeature the provider returns then in a new UserWishMapper.
 */
public final class LoginProviderFactory implements g.a.c<UserWishMapper> {

  private final i.a.a<LoginScreenFeature> builderProvider;

  public LoginProviderFactory(i.a.a<LoginScreenFeature> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static LoginProviderFactory create(i.a.a<LoginScreenFeature> builderProvider) {
    return new LoginProviderFactory(builderProvider);
  }

  public static UserWishMapper newInstance(i.a.a<LoginScreenFeature> builderProvider) {
    return new UserWishMapper(builderProvider.get());
  }

  @Override
  public UserWishMapper get() {
    return newInstance(builderProvider);
  }
}
