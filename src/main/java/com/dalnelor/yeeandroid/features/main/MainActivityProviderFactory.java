/*
 * Creates a NetworkErrorNavigator for MainActivity on demand. The stored activity provider is
 * resolved at each get call, not at construction, and each call returns a new navigator wrapping
 * the activity that the provider yields.
 */
package com.dalnelor.yeeandroid.features.main;

public final class MainActivityProviderFactory implements dagger.internal.Factory<NetworkErrorNavigator> {
  private final javax.inject.Provider<MainActivity> activityProvider;

  public MainActivityProviderFactory(javax.inject.Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MainActivityProviderFactory create(javax.inject.Provider<MainActivity> activityProvider) {
    return new MainActivityProviderFactory(activityProvider);
  }

  public static NetworkErrorNavigator newInstance(javax.inject.Provider<MainActivity> activityProvider) {
    return new NetworkErrorNavigator(activityProvider.get());
  }

  @Override
  public NetworkErrorNavigator get() {
    return newInstance(activityProvider);
  }
}
