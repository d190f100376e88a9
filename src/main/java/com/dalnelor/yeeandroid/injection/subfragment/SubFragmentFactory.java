/*
 * Dagger factory for PointRecordsMapper, which needs no dependencies: one shared factory instance
 * is reused, while each get call still constructs a new mapper.
 */
package com.dalnelor.yeeandroid.injection.subfragment;

public final class SubFragmentFactory implements dagger.internal.Factory<PointRecordsMapper> {
  private static final SubFragmentFactory INSTANCE = new SubFragmentFactory();

  public static SubFragmentFactory getInstance() {
    return INSTANCE;
  }

  public static PointRecordsMapper newInstance() {
    return new PointRecordsMapper();
  }

  @Override
  public PointRecordsMapper get() {
    return newInstance();
  }
}
