/*
 * Navigation directions out of the classroom screen, in the style of AndroidX Navigation Safe
 * Args. The static methods return NavDirections objects that pair an action resource id with a
 * Bundle of arguments. The two nested classes keep their arguments in a map and rebuild the Bundle
 * on each getArguments() call. Their equals and hashCode cover both the arguments and the action
 * id.
 */
package com.dalnelor.yeeandroid.features.classroom;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalnelor.yeeandroid.FragmentDirections;
import com.dalnelor.yeeandroid.R;

import java.util.HashMap;

public class ClassroomFragmentDirections {
  /**
   * scheduleId is always stored, even when null, so this action always carries that key.
   */
  public static ActionClassroomFragmentToRemindExitClassroomDialog actionToRemindExitClassroomDialog(
      String scheduleId) {
    return new ActionClassroomFragmentToRemindExitClassroomDialog(scheduleId);
  }

  /**
   * Starts without a completionsSize entry; callers chain setCompletionsSize() to override the
   * default of 2.
   */
  public static ActionClassroomFragmentToBreaktimeFragment actionToBreaktimeFragment() {
    return new ActionClassroomFragmentToBreaktimeFragment();
  }

  /**
   * No arguments are attached, because ActionOnlyNavDirections carries only the action id.
   */
  public static NavDirections actionClassroomFragmentToCustomizationV2Fragment() {
    return new ActionOnlyNavDirections(R.id.action_classroomFragment_to_customizationV2Fragment);
  }

  /**
   * Delegates to a global action rather than one defined for this fragment.
   */
  public static NavDirections getNavigationAction() {
    return FragmentDirections.actionGlobalFirst();
  }

  public static class ActionClassroomFragmentToRemindExitClassroomDialog implements NavDirections {
    /**
     * Raw map keyed by argument name. Values come back through unchecked casts, so each key must
     * hold the type its getter expects.
     */
    private final HashMap arguments = new HashMap();

    private ActionClassroomFragmentToRemindExitClassroomDialog(String scheduleId) {
      this.arguments.put("scheduleId", scheduleId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets the key, so this branch always runs; a null scheduleId is
      // written as a null string entry.
      if (arguments.containsKey("scheduleId")) {
        String scheduleId = (String) arguments.get("scheduleId");
        __result.putString("scheduleId", scheduleId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_classroomFragment_to_remindExitClassroomDialog;
    }

    @SuppressWarnings("unchecked")
    public String getScheduleId() {
      return (String) arguments.get("scheduleId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClassroomFragmentToRemindExitClassroomDialog that = (ActionClassroomFragmentToRemindExitClassroomDialog) object;
      // Both instances always hold the key, so this check cannot fail here. The value comparison
      // below treats two null ids as equal.
      if (arguments.containsKey("scheduleId") != that.arguments.containsKey("scheduleId")) {
        return false;
      }
      if (getScheduleId() != null ? !getScheduleId().equals(that.getScheduleId()) : that.getScheduleId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null id hashes as 0, which matches equals treating two nulls as equal. For example, a
      // null id gives 31*(31*1+0)+actionId = 961+actionId.
      result = 31 * result + (getScheduleId() != null ? getScheduleId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClassroomFragmentToRemindExitClassroomDialog(actionId=" + getActionId() + "){"
          + "scheduleId=" + getScheduleId()
          + "}";
    }
  }

  /**
   * Direction to the breaktime screen with one optional int argument, completionsSize, that falls
   * back to 2 when it is never set.
   */
  public static class ActionClassroomFragmentToBreaktimeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionClassroomFragmentToBreaktimeFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionClassroomFragmentToBreaktimeFragment setCompletionsSize(int completionsSize) {
      // The int is autoboxed into the map, and the casts in the getters unbox it. Returning this
      // lets the setter be chained on the factory result.
      this.arguments.put("completionsSize", completionsSize);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("completionsSize")) {
        int completionsSize = (int) arguments.get("completionsSize");
        __result.putInt("completionsSize", completionsSize);
      } else {
        // An unset value still reaches the destination as 2, so the receiver always finds the key.
        __result.putInt("completionsSize", 2);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_classroomFragment_to_breaktimeFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCompletionsSize() {
      return arguments.containsKey("completionsSize") ? (int) arguments.get("completionsSize") : 2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClassroomFragmentToBreaktimeFragment that = (ActionClassroomFragmentToBreaktimeFragment) object;
      // An action left at the default and one explicitly set to 2 differ at this check. They are
      // therefore unequal even though their hash codes match.
      if (arguments.containsKey("completionsSize") != that.arguments.containsKey("completionsSize")) {
        return false;
      }
      if (getCompletionsSize() != that.getCompletionsSize()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: completionsSize 2 gives 31*1+2 = 33, then 31*33+actionId = 1023+actionId.
      result = 31 * result + getCompletionsSize();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClassroomFragmentToBreaktimeFragment(actionId=" + getActionId() + "){"
          + "completionsSize=" + getCompletionsSize()
          + "}";
    }
  }
}
