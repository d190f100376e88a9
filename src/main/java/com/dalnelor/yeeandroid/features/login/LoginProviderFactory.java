package com.dalnelor.yeeandroid.features.login;

/**
 * Each get() wraps whichever LoginScreenFeature the provider returns then in a new UserWishMapper.
 */
public final class LoginProviderFactory implements dagger.internal.Factory<UserWishMapper> {

  private final javax.inject.Provider<LoginScreenFeature> builderProvider;

  public LoginProviderFactory(javax.inject.Provider<LoginScreenFeature> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static LoginProviderFactory create(javax.inject.Provider<LoginScreenFeature> builderProvider) {
    return new LoginProviderFactory(builderProvider);
  }

  public static UserWishMapper newInstance(javax.inject.Provider<LoginScreenFeature> builderProvider) {
    return new UserWishMapper(builderProvider.get());
  }

  @Override
  public UserWishMapper get() {
    return newInstance(builderProvider);
  }
}
