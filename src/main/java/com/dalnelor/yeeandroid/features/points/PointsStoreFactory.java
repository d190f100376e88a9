/*
 * Supplies PointsViewModelMapper objects through one shared factory instance. The factory keeps no
 * state, and every get call constructs a new mapper rather than reusing one.
 */
package com.dalnelor.yeeandroid.features.points;

import dagger.internal.Factory;

public final class PointsStoreFactory implements Factory<PointsViewModelMapper> {
  private static final PointsStoreFactory INSTANCE = new PointsStoreFactory();

  public static PointsStoreFactory getInstance() {
    return INSTANCE;
  }

  public static PointsViewModelMapper newInstance() {
    return new PointsViewModelMapper();
  }

  @Override
  public PointsViewModelMapper get() {
    return newInstance();
  }
}
