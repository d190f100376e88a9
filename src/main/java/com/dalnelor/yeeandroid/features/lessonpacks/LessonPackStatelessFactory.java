/*
 * Provides LessonPackUiEventMapper objects: create hands back one shared factory, and each get
 * delegates to newInstance, which builds a fresh mapper from its no-argument constructor.
 */
package com.dalnelor.yeeandroid.features.lessonpacks;

public final class LessonPackStatelessFactory implements dagger.internal.Factory<LessonPackUiEventMapper> {
  private static final LessonPackStatelessFactory INSTANCE = new LessonPackStatelessFactory();

  public static LessonPackStatelessFactory create() {
    return INSTANCE;
  }

  public static LessonPackUiEventMapper newInstance() {
    return new LessonPackUiEventMapper();
  }

  @Override
  public LessonPackUiEventMapper get() {
    return newInstance();
  }
}
