/*
 * Dagger factory for CameraStateMapper, which needs no dependencies: getInstance() always returns
 * one shared factory, but get() and createInstance() build a new mapper on every call.
 */
package com.dalnelor.yeeandroid.features.camera;

import dagger.internal.Factory;

public final class CameraFlowFactory implements Factory<CameraStateMapper> {
  private static final CameraFlowFactory INSTANCE = new CameraFlowFactory();

  public static CameraFlowFactory getInstance() {
    return INSTANCE;
  }

  public static CameraStateMapper createInstance() {
    return new CameraStateMapper();
  }

  @Override
  public CameraStateMapper get() {
    return createInstance();
  }
}
