/*
 * Creates a SettingFeature around an AuthorizationsRepository that is fetched from its provider on
 * each get call. Each call therefore returns a new feature instance.
 */
package com.dalnelor.yeeandroid.features.setting;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;

public final class SettingViewModelFactory implements dagger.internal.Factory<SettingFeature> {
  private final javax.inject.Provider<AuthorizationsRepository> authorizationsRepository;

  public SettingViewModelFactory(javax.inject.Provider<AuthorizationsRepository> authorizationsRepository) {
    this.authorizationsRepository = authorizationsRepository;
  }

  public static SettingViewModelFactory create(javax.inject.Provider<AuthorizationsRepository> authorizationsRepository) {
    return new SettingViewModelFactory(authorizationsRepository);
  }

  @Override
  public SettingFeature get() {
    return newInstance(authorizationsRepository);
  }

  public static SettingFeature newInstance(javax.inject.Provider<AuthorizationsRepository> authorizationsRepository) {
    // This factory caches neither value. If the repository provider is scoped, several features
    // may share one repository.
    return new SettingFeature(authorizationsRepository.get());
  }
}
