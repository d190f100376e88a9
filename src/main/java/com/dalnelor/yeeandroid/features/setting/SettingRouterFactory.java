/*
 * Returns a new UiEventMapper on every get call from one shared, stateless factory instance.
 */
package com.dalnelor.yeeandroid.features.setting;

public final class SettingRouterFactory implements dagger.internal.Factory<UiEventMapper> {
  private static final SettingRouterFactory INSTANCE = new SettingRouterFactory();

  @Override
  public UiEventMapper get() {
    return newInstance();
  }

  public static SettingRouterFactory getInstance() {
    return INSTANCE;
  }

  public static UiEventMapper newInstance() {
    return new UiEventMapper();
  }
}
