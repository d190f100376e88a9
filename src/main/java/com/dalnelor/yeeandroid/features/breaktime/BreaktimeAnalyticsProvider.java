/*
 * Hands out a fresh ControlEventMapper on each get(). The factory holds no state, so create()
 * always returns the one shared INSTANCE.
 */
package com.dalnelor.yeeandroid.features.breaktime;

import dagger.internal.Factory;

public final class BreaktimeAnalyticsProvider implements Factory<ControlEventMapper> {
  private static final BreaktimeAnalyticsProvider INSTANCE = new BreaktimeAnalyticsProvider();

  @Override
  public ControlEventMapper get() {
    return proxyNewBreaktimeAnalytics();
  }

  public static BreaktimeAnalyticsProvider create() {
    return INSTANCE;
  }

  public static ControlEventMapper proxyNewBreaktimeAnalytics() {
    return new ControlEventMapper();
  }
}
