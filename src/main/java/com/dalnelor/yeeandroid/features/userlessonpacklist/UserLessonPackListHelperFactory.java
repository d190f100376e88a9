/*
 * Dagger factory for StateToViewModelMapper. create always returns the one static factory
 * instance, and get delegates to newAdapter, which constructs a new mapper on every call.
 */
package com.dalnelor.yeeandroid.features.userlessonpacklist;

import dagger.internal.Factory;

public final class UserLessonPackListHelperFactory implements Factory<StateToViewModelMapper> {
  private static final UserLessonPackListHelperFactory INSTANCE =
      new UserLessonPackListHelperFactory();

  @Override
  public StateToViewModelMapper get() {
    return newAdapter();
  }

  public static UserLessonPackListHelperFactory create() {
    return INSTANCE;
  }

  public static StateToViewModelMapper newAdapter() {
    return new StateToViewModelMapper();
  }
}
