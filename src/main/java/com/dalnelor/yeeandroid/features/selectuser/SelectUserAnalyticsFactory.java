package com.dalnelor.yeeandroid.features.selectuser;

public final class SelectUserAnalyticsFactory implements dagger.internal.Factory<SelectUserAnalytics> {
  /**
   * The factory is stateless and shared. Even so, get() creates a new SelectUserAnalytics every
   * time.
   */
  private static final SelectUserAnalyticsFactory INSTANCE = new SelectUserAnalyticsFactory();

  @Override
  public SelectUserAnalytics get() {
    return newInstance();
  }

  public static SelectUserAnalyticsFactory getInstance() {
    return INSTANCE;
  }

  public static SelectUserAnalytics newInstance() {
    return new SelectUserAnalytics();
  }
}
