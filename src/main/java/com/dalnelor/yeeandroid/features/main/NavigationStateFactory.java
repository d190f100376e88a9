/*
 * Hands out one shared, stateless factory instance whose get builds a new NetworkEventMapper each
 * time, so no mapper is ever cached or reused.
 */
package com.dalnelor.yeeandroid.features.main;

public final class NavigationStateFactory implements dagger.internal.Factory<NetworkEventMapper> {
  private static final NavigationStateFactory INSTANCE = new NavigationStateFactory();

  public static NavigationStateFactory create() {
    return INSTANCE;
  }

  public static NetworkEventMapper newInstance() {
    return new NetworkEventMapper();
  }

  @Override
  public NetworkEventMapper get() {
    return newInstance();
  }
}
