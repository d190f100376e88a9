/*
 * Supplies a new KeyboardEventMapper on every get call through one shared, stateless factory
 * instance, so callers never receive a cached mapper.
 */
package com.dalnelor.yeeandroid.features.main;

public final class HeaderStateFactory implements dagger.internal.Factory<KeyboardEventMapper> {
  private static final HeaderStateFactory INSTANCE = new HeaderStateFactory();

  public static HeaderStateFactory create() {
    return INSTANCE;
  }

  public static KeyboardEventMapper newInstance() {
    return new KeyboardEventMapper();
  }

  @Override
  public KeyboardEventMapper get() {
    return newInstance();
  }
}
