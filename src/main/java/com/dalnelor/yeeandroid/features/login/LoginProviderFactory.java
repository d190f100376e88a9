/*
 * Creates a UserWishMapper around the LoginFeature declared in this package, resolved through the
 * stored provider. Nothing is resolved at construction; every get goes to newInstance, which asks
 * the provider and wraps the result in a new mapper.
 */
package com.dalnelor.yeeandroid.features.login;

public final class LoginProviderFactory implements dagger.internal.Factory<UserWishMapper> {

  private final javax.inject.Provider<LoginFeature> builderProvider;

  public LoginProviderFactory(javax.inject.Provider<LoginFeature> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static LoginProviderFactory create(javax.inject.Provider<LoginFeature> builderProvider) {
    return new LoginProviderFactory(builderProvider);
  }

  public static UserWishMapper newInstance(javax.inject.Provider<LoginFeature> builderProvider) {
    return new UserWishMapper(builderProvider.get());
  }

  @Override
  public UserWishMapper get() {
    return newInstance(builderProvider);
  }
}
