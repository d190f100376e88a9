/*
 * Dagger factory for ClassroomMyLessonsEventMapper, which needs no dependencies: getInstance()
 * always returns one shared factory, while get() and createInstance() build a new mapper every
 * time.
 */
package com.dalnelor.yeeandroid.features.classroom;

import dagger.internal.Factory;

public final class ClassroomMessageFactory implements Factory<ClassroomMyLessonsEventMapper> {
  private static final ClassroomMessageFactory INSTANCE = new ClassroomMessageFactory();

  public static ClassroomMessageFactory getInstance() {
    return INSTANCE;
  }

  public static ClassroomMyLessonsEventMapper createInstance() {
    return new ClassroomMyLessonsEventMapper();
  }

  @Override
  public ClassroomMyLessonsEventMapper get() {
    return createInstance();
  }
}
