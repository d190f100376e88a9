/*
 * Dagger factory for ClassroomReportEventMapper, which has no dependencies: the factory itself is
 * one static instance, but each get() or createInstance() call returns a newly built mapper.
 */
package com.dalnelor.yeeandroid.features.classroom;

import dagger.internal.Factory;

public final class ClassroomProgressFactory implements Factory<ClassroomReportEventMapper> {
  private static final ClassroomProgressFactory INSTANCE = new ClassroomProgressFactory();

  public static ClassroomProgressFactory getInstance() {
    return INSTANCE;
  }

  public static ClassroomReportEventMapper createInstance() {
    return new ClassroomReportEventMapper();
  }

  @Override
  public ClassroomReportEventMapper get() {
    return createInstance();
  }
}
