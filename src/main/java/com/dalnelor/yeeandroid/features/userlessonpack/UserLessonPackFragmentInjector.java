/*
 * Writes a UserLessonPackFragmentBindings instance into the fragment's field, which must be
 * visible in this package for the direct assignment.
 */
package com.dalnelor.yeeandroid.features.userlessonpack;

public final class UserLessonPackFragmentInjector {
  public static void injectPresenter(
      UserLessonPackFragment target,
      UserLessonPackFragmentBindings presenter) {
    target.userLessonPackFragmentBindings = presenter;
  }
}
