/*
 * Supplies PointsEventMapper objects through one shared, stateless factory instance. Each get call
 * builds a fresh mapper, so callers never share a mapper through this class.
 */
package com.dalnelor.yeeandroid.features.points;

import dagger.internal.Factory;

public final class PointsServiceFactory implements Factory<PointsEventMapper> {
  /**
   * A single instance suffices because the factory holds no fields; getInstance returns the same
   * object every time.
   */
  private static final PointsServiceFactory INSTANCE = new PointsServiceFactory();

  public static PointsServiceFactory getInstance() {
    return INSTANCE;
  }

  public static PointsEventMapper newInstance() {
    return new PointsEventMapper();
  }

  @Override
  public PointsEventMapper get() {
    return newInstance();
  }
}
