package com.dalnelor.yeeandroid.features.setting;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class SettingInteractorFactory implements g.a.c<NewsListener> {
  private final i.a.a<SettingFragment> fragment;

  private final i.a.a<LoginFeature> preferences;

  public SettingInteractorFactory(i.a.a<SettingFragment> fragment,
      i.a.a<LoginFeature> preferences) {
    this.fragment = fragment;
    this.preferences = preferences;
  }

  public static SettingInteractorFactory create(i.a.a<SettingFragment> fragment,
      i.a.a<LoginFeature> preferences) {
    return new SettingInteractorFactory(fragment, preferences);
  }

  @Override
  public NewsListener get() {
    return newInstance(fragment, preferences);
  }

  /**
   * Each call returns a new NewsListener, built from the fragment and LoginFeature resolved at
   * that moment.
   */
  public static NewsListener newInstance(i.a.a<SettingFragment> fragment,
      i.a.a<LoginFeature> preferences) {
    return new NewsListener(fragment.get(), preferences.get());
  }
}
