/*
 * Dagger factory producing UiEventTransformer instances. create returns one shared static factory,
 * while get and newHelper build a fresh transformer on each call, so nothing is cached.
 */
package com.dalnelor.yeeandroid.features.userlessonpack;

import dagger.internal.Factory;

public final class UserLessonPackHelperFactory implements Factory<UiEventTransformer> {
  private static final UserLessonPackHelperFactory INSTANCE = new UserLessonPackHelperFactory();

  @Override
  public UiEventTransformer get() {
    return newHelper();
  }

  public static UserLessonPackHelperFactory create() {
    return INSTANCE;
  }

  public static UiEventTransformer newHelper() {
    return new UiEventTransformer();
  }
}
