/*
 * Supplies a new OrientationEventMapper on every get call from one shared, stateless factory
 * instance, so mappers are never reused between callers.
 */
package com.dalnelor.yeeandroid.features.main;

public final class MainStateFactory implements dagger.internal.Factory<OrientationEventMapper> {
  private static final MainStateFactory INSTANCE = new MainStateFactory();

  public static MainStateFactory create() {
    return INSTANCE;
  }

  public static OrientationEventMapper newInstance() {
    return new OrientationEventMapper();
  }

  @Override
  public OrientationEventMapper get() {
    return newInstance();
  }
}
