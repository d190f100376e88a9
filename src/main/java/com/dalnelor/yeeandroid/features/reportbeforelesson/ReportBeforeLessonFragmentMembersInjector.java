/*
 * Static helpers that each write one injected dependency straight into a
 * ReportBeforeLessonFragment field. Each call just overwrites its field, so the two can run in
 * either order. The fields must stay visible to this package.
 */
package com.dalnelor.yeeandroid.features.reportbeforelesson;

import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ReportBeforeLessonFragmentMembersInjector {
  public static void injectMyLessonsFeature(ReportBeforeLessonFragment instance,
      LessonScheduleFeature myLessonsFeature) {
    instance.myLessonsFeature = myLessonsFeature;
  }

  public static void injectUserFeature(ReportBeforeLessonFragment instance,
      LoginFeature userFeature) {
    instance.userFeature = userFeature;
  }
}
