/*
 * Holds static setters that write injected values straight into MainActivity's fields, one field
 * per method, with no null checks and no required order between them.
 */
package com.dalnelor.yeeandroid.features.main;

import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature;
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;
import com.dalnelor.yeeandroid.feature.OrientationFeature;

public final class MainActivityMembersInjector {
  public static void injectBindings(MainActivity instance, MainActivityBindings bindings) {
    instance.bindings = bindings;
  }

  /**
   * Stores the KeyboardHeightFeature argument in the activity's preferences field. The method and
   * parameter are named for settings, so match by type.
   */
  public static void injectSettings(MainActivity instance, KeyboardHeightFeature settings) {
    instance.preferences = settings;
  }

  public static void injectLessonList(MainActivity instance, LessonScheduleFeature lessonList) {
    instance.mainState = lessonList;
  }

  public static void injectSession(MainActivity instance, OrientationFeature session) {
    instance.userSession = session;
  }

  public static void injectUsers(MainActivity instance, LoginFeature users) {
    instance.userFeature = users;
  }
}
