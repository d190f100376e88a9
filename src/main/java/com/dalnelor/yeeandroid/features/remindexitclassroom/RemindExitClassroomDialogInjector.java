/*
 * Writes a supplied RemindExitClassroomPresenter into the dialog's
 * remindExitClassroomDialogBindings field, replacing any earlier value.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom;

public final class RemindExitClassroomDialogInjector {
  public static void injectMembers(RemindExitClassroomDialog instance,
      RemindExitClassroomPresenter bindings) {
    instance.remindExitClassroomDialogBindings = bindings;
  }
}
