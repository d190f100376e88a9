/*
 * Exposes the navigation actions available from the exit-classroom reminder dialog. Two of them
 * delegate to the app-wide FragmentDirections, one carrying a Date for the report screen. The
 * third wraps an action id and passes no arguments.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalnelor.yeeandroid.FragmentDirections;
import com.dalnelor.yeeandroid.R;

import java.util.Date;

public class RemindExitClassroomDialogDirections {
  public static NavDirections remindExitAction() {
    return FragmentDirections.actionGlobalSecond();
  }

  public static FragmentDirections.ActionGlobalReportAfterLessonFragment remindExitActionForDate(
      Date day) {
    return FragmentDirections.actionGlobalReportAfterLessonFragment(day);
  }

  public static NavDirections actionGlobalSchedulesFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_schedulesFragment);
  }
}
