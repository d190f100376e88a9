/*
 * Assigns the supplied UserLessonPackListFragmentBindings to the fragment's field; the field must
 * be visible in this package for the direct write.
 */
package com.dalnelor.yeeandroid.features.userlessonpacklist;

public final class UserLessonPackListFragmentInjector {
  public static void injectHelper(
      UserLessonPackListFragment target,
      UserLessonPackListFragmentBindings helper) {
    target.userLessonPackListFragmentBindings = helper;
  }
}
