/*
 * Writes a supplied ReportAfterLessonFragmentBindings into the fragment's package-visible field,
 * replacing any earlier value.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson;

public final class ReportAfterLessonFragmentInjector {
  public static void injectMembers(ReportAfterLessonFragment instance,
      ReportAfterLessonFragmentBindings bindings) {
    instance.reportAfterLessonFragmentBindings = bindings;
  }
}
