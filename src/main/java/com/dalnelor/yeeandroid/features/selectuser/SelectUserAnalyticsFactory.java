/*
 * Supplies a new StateToViewModelMapper on every get call through one shared factory instance; the
 * mapper takes no dependencies.
 */
package com.dalnelor.yeeandroid.features.selectuser;

public final class SelectUserAnalyticsFactory implements dagger.internal.Factory<StateToViewModelMapper> {
  /**
   * Holds no state, so one instance can serve every caller.
   */
  private static final SelectUserAnalyticsFactory INSTANCE = new SelectUserAnalyticsFactory();

  @Override
  public StateToViewModelMapper get() {
    return newInstance();
  }

  public static SelectUserAnalyticsFactory getInstance() {
    return INSTANCE;
  }

  public static StateToViewModelMapper newInstance() {
    return new StateToViewModelMapper();
  }
}
