/*
 * Supplies LessonPackViewModelMapper instances: create always returns one shared factory, while
 * each get or newInstance call constructs a new mapper with no arguments.
 */
package com.dalnelor.yeeandroid.features.lessonpacks;

public final class LessonPackHelperFactory implements dagger.internal.Factory<LessonPackViewModelMapper> {

  private static final LessonPackHelperFactory INSTANCE = new LessonPackHelperFactory();

  public static LessonPackHelperFactory create() {
    return INSTANCE;
  }

  public static LessonPackViewModelMapper newInstance() {
    return new LessonPackViewModelMapper();
  }

  @Override
  public LessonPackViewModelMapper get() {
    return newInstance();
  }
}
