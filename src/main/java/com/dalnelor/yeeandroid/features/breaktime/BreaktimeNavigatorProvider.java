/*
 * Supplies a new TimeTickMapper on each get(). Since the factory keeps no fields, create() hands
 * back the single shared INSTANCE instead of allocating.
 */
package com.dalnelor.yeeandroid.features.breaktime;

import dagger.internal.Factory;

public final class BreaktimeNavigatorProvider implements Factory<TimeTickMapper> {
  private static final BreaktimeNavigatorProvider INSTANCE = new BreaktimeNavigatorProvider();

  @Override
  public TimeTickMapper get() {
    return proxyNewBreaktimeNavigator();
  }

  public static BreaktimeNavigatorProvider create() {
    return INSTANCE;
  }

  public static TimeTickMapper proxyNewBreaktimeNavigator() {
    return new TimeTickMapper();
  }
}
