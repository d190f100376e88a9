/*
 * Dagger factory for UiEventMapper, which needs no dependencies: the factory itself is one shared
 * instance, but every get() or createInstance() call builds a new mapper.
 */
package com.dalnelor.yeeandroid.features.camera;

import dagger.internal.Factory;

public final class CameraStateFactory implements Factory<UiEventMapper> {
  private static final CameraStateFactory INSTANCE = new CameraStateFactory();

  public static CameraStateFactory getInstance() {
    return INSTANCE;
  }

  public static UiEventMapper createInstance() {
    return new UiEventMapper();
  }

  @Override
  public UiEventMapper get() {
    return createInstance();
  }
}
