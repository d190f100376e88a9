package com.dalnelor.yeeandroid.features.setting;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;

/**
 * Produces a new SettingFeature on every get(), passing in the authorizations repository resolved
 * at that moment.
 */
public final class SettingViewModelFactory implements g.a.c<SettingFeature> {
  private final i.a.a<AuthorizationsRepository> authorizationsRepository;

  public SettingViewModelFactory(i.a.a<AuthorizationsRepository> authorizationsRepository) {
    this.authorizationsRepository = authorizationsRepository;
  }

  public static SettingViewModelFactory create(i.a.a<AuthorizationsRepository> authorizationsRepository) {
    return new SettingViewModelFactory(authorizationsRepository);
  }

  @Override
  public SettingFeature get() {
    return newInstance(authorizationsRepository);
  }

  public static SettingFeature newInstance(i.a.a<AuthorizationsRepository> authorizationsRepository) {
    return new SettingFeature(authorizationsRepository.get());
  }
}
