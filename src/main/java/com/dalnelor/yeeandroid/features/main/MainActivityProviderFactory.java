package com.dalnelor.yeeandroid.features.main;

/**
 * Yields a NetworkErrorNavigator built around the MainActivity.
 */
public final class MainActivityProviderFactory implements g.a.c<NetworkErrorNavigator> {
  private final i.a.a<MainActivity> activityProvider;

  public MainActivityProviderFactory(i.a.a<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MainActivityProviderFactory create(i.a.a<MainActivity> activityProvider) {
    return new MainActivityProviderFactory(activityProvider);
  }

  /**
   * Resolves the activity handle on every call, so each navigator is a new object.
   */
  public static NetworkErrorNavigator newInstance(i.a.a<MainActivity> activityProvider) {
    return new NetworkErrorNavigator(activityProvider.get());
  }

  @Override
  public NetworkErrorNavigator get() {
    return newInstance(activityProvider);
  }
}
