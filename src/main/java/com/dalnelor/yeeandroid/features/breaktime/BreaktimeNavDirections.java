/*
 * Builds the navigation action that moves to the breaktime destination; the action carries no
 * arguments.
 */
package com.dalnelor.yeeandroid.features.breaktime;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalnelor.yeeandroid.R;

public class BreaktimeNavDirections {
  public static NavDirections actionToBreaktime() {
    return new ActionOnlyNavDirections(R.id.action_to_breaktime);
  }
}
