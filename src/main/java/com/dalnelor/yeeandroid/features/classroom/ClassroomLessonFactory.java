/*
 * Dagger factory for ClassroomUserEventMapper, which has no dependencies: one static factory
 * instance is shared, but each get() or createInstance() call returns a newly built mapper.
 */
package com.dalnelor.yeeandroid.features.classroom;

import dagger.internal.Factory;

public final class ClassroomLessonFactory implements Factory<ClassroomUserEventMapper> {
  private static final ClassroomLessonFactory INSTANCE = new ClassroomLessonFactory();

  public static ClassroomLessonFactory getInstance() {
    return INSTANCE;
  }

  public static ClassroomUserEventMapper createInstance() {
    return new ClassroomUserEventMapper();
  }

  @Override
  public ClassroomUserEventMapper get() {
    return createInstance();
  }
}
