/*
 * Static helpers that write dependencies directly into TestClassroomFragment fields. Each method
 * assigns exactly one field, so those fields must be visible from this package.
 */
package com.dalnelor.yeeandroid.features.testclassroom;

import com.dalnelor.data.network.LessonListAPI;
import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class TestClassroomFragmentInjector {
  public static void injectLessonListAPI(TestClassroomFragment target, LessonListAPI api) {
    target.lessonListApi = api;
  }

  public static void injectSession(TestClassroomFragment target, LoginFeature feature) {
    target.userFeature = feature;
  }
}
