/*
 * Dagger factory for LessonTrackMapper, which has no dependencies: getInstance() always returns
 * the same factory, while each get() or createInstance() call builds a new mapper.
 */
package com.dalnelor.yeeandroid.features.classroom;

import dagger.internal.Factory;

public final class ClassroomHistoryFactory implements Factory<LessonTrackMapper> {
  private static final ClassroomHistoryFactory INSTANCE = new ClassroomHistoryFactory();

  public static ClassroomHistoryFactory getInstance() {
    return INSTANCE;
  }

  public static LessonTrackMapper createInstance() {
    return new LessonTrackMapper();
  }

  @Override
  public LessonTrackMapper get() {
    return createInstance();
  }
}
