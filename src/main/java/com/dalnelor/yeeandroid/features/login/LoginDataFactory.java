/*
 * Creates a UserStateMapper from the LoginFeature declared in this same package, not the one under
 * com.dalnelor.yeeandroid.feature. The provider is stored at construction and only queried inside
 * newInstance, so each get builds a new mapper.
 */
package com.dalnelor.yeeandroid.features.login;

public final class LoginDataFactory implements dagger.internal.Factory<UserStateMapper> {

  private final javax.inject.Provider<LoginFeature> builderProvider;

  public LoginDataFactory(javax.inject.Provider<LoginFeature> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static LoginDataFactory create(javax.inject.Provider<LoginFeature> builderProvider) {
    return new LoginDataFactory(builderProvider);
  }

  public static UserStateMapper newInstance(javax.inject.Provider<LoginFeature> builderProvider) {
    return new UserStateMapper(builderProvider.get());
  }

  @Override
  public UserStateMapper get() {
    return newInstance(builderProvider);
  }
}
