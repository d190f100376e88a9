package com.dalnelor.yeeandroid.features.setting;

import com.dalnelor.yeeandroid.feature.LoginFeature;

/**
 * Builds a NewsListener, the type SettingPresenterFactory takes as its interactor, from a
 * SettingFragment provider and a LoginFeature provider. Both providers are kept as fields and
 * resolved only inside newInstance, so every get call produces a new listener.
 */
public final class SettingInteractorFactory implements dagger.internal.Factory<NewsListener> {
  private final javax.inject.Provider<SettingFragment> fragment;

  private final javax.inject.Provider<LoginFeature> preferences;

  public SettingInteractorFactory(javax.inject.Provider<SettingFragment> fragment,
      javax.inject.Provider<LoginFeature> preferences) {
    this.fragment = fragment;
    this.preferences = preferences;
  }

  public static SettingInteractorFactory create(javax.inject.Provider<SettingFragment> fragment,
      javax.inject.Provider<LoginFeature> preferences) {
    return new SettingInteractorFactory(fragment, preferences);
  }

  @Override
  public NewsListener get() {
    return newInstance(fragment, preferences);
  }

  public static NewsListener newInstance(javax.inject.Provider<SettingFragment> fragment,
      javax.inject.Provider<LoginFeature> preferences) {
    // The fragment is resolved before the LoginFeature, matching the constructor's argument order.
    return new NewsListener(fragment.get(), preferences.get());
  }
}
