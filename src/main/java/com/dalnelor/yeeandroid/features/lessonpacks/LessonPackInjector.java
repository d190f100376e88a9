/*
 * Assigns a ready LessonPackBindings to the fragment's lessonpackFragmentBindings field, replacing
 * any earlier value.
 */
package com.dalnelor.yeeandroid.features.lessonpacks;

public final class LessonPackInjector {
  public static void injectFragment(LessonPackFragment fragment, LessonPackBindings bindings) {
   fragment.lessonpackFragmentBindings=bindings;
  }
}
