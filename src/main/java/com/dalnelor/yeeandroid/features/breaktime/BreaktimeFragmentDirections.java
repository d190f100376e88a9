/*
 * Gives the navigation action from the break-time screen to the classroom screen as directions
 * with no arguments.
 */
package com.dalnelor.yeeandroid.features.breaktime;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalnelor.yeeandroid.R;

public class BreaktimeFragmentDirections {
  public static NavDirections actionBreaktimeFragmentToClassroomFragment() {
    return new ActionOnlyNavDirections(R.id.action_breaktimeFragment_to_classroomFragment);
  }
}
