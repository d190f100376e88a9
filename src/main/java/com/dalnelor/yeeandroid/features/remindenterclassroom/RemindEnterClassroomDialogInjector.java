/*
 * Writes a supplied LoginFeature into the dialog's package-visible userFeature field, overwriting
 * any previous value.
 */
package com.dalnelor.yeeandroid.features.remindenterclassroom;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class RemindEnterClassroomDialogInjector {
  public static void injectMembers(RemindEnterClassroomDialog instance, LoginFeature userFeature) {
    instance.userFeature = userFeature;
  }
}
