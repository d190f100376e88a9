/*
 * Describes the navigation from the schedules screen to the modify tweak time dialog. The static
 * factory requires selectedDateTime, and scheduleDateTime is optional, set through a chained
 * setter. Both are held as boxed longs in a map. getArguments writes them into a Bundle, with -1
 * used when scheduleDateTime was never set.
 */
package com.dalnelor.yeeandroid.features.schedules;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalnelor.yeeandroid.R;

import java.util.HashMap;

public class SchedulesFragmentDirections {
  public static ActionSchedulesFragmentToModifyTweakTimeDialog actionSchedulesFragmentToModifyTweakTimeDialog(
      long selectedDateTime) {
    return new ActionSchedulesFragmentToModifyTweakTimeDialog(selectedDateTime);
  }

  public static class ActionSchedulesFragmentToModifyTweakTimeDialog implements NavDirections {
    /**
     * Raw map whose values are autoboxed Longs. The (long) casts in the getters rely on only longs
     * ever being stored under these keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionSchedulesFragmentToModifyTweakTimeDialog(long selectedDateTime) {
      // The constructor always stores this key, and nothing removes it, so every later containsKey
      // check on selectedDateTime passes.
      this.arguments.put("selectedDateTime", selectedDateTime);
    }

    public ActionSchedulesFragmentToModifyTweakTimeDialog setScheduleDateTime(
        long scheduleDateTime) {
      this.arguments.put("scheduleDateTime", scheduleDateTime);
      // Returns this so the optional value can be chained onto the factory call.
      return this;
    }

    @Override
    public Bundle getArguments() {
      ActionSchedulesFragmentToModifyTweakTimeDialog __outer = this;
      Bundle __result = new Bundle();
      if (__outer.arguments.containsKey("selectedDateTime")) {
        long selectedDateTime = (long) __outer.arguments.get("selectedDateTime");
        __result.putLong("selectedDateTime", selectedDateTime);
      }
      if (__outer.arguments.containsKey("scheduleDateTime")) {
        long scheduleDateTime = (long) __outer.arguments.get("scheduleDateTime");
        __result.putLong("scheduleDateTime", scheduleDateTime);
      } else {
        // Writes the default so the receiving dialog always finds the key, even when the setter
        // was never called.
        __result.putLong("scheduleDateTime", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_schedulesFragment_to_modifyTweakTimeDialog;
    }

    public long getSelectedDateTime() {
      return (long) arguments.get("selectedDateTime");
    }

    public long getScheduleDateTime() {
      if (!arguments.containsKey("scheduleDateTime")) {
        // Matches the -1 default that getArguments writes for an unset value.
        return -1L;
      }
      return (long) arguments.get("scheduleDateTime");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null) {
          return false;
      }
      if (getClass() != object.getClass()) {
          return false;
      }
      ActionSchedulesFragmentToModifyTweakTimeDialog that = (ActionSchedulesFragmentToModifyTweakTimeDialog) object;
      if (arguments.containsKey("selectedDateTime") != that.arguments.containsKey("selectedDateTime")) {
        return false;
      }
      if (getSelectedDateTime() != that.getSelectedDateTime()) {
        return false;
      }
      // The presence check is needed because getScheduleDateTime returns -1 for an absent key.
      // Without it, an explicit setScheduleDateTime(-1) would compare equal to an unset value.
      if (arguments.containsKey("scheduleDateTime") != that.arguments.containsKey("scheduleDateTime")) {
        return false;
      }
      if (getScheduleDateTime() != that.getScheduleDateTime()) {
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
      // Folds the long's high and low 32 bits into one int. Example: selectedDateTime 1 gives 1 ^
      // 0 = 1, so result = 31 * 1 + 1 = 32. An unset scheduleDateTime (-1) then folds to 0, giving
      // 31 * 32 = 992 before the action id is added. An explicit -1 hashes the same as unset,
      // which is allowed because unequal objects may share a hash.
      result = 31 * result + (int) (getSelectedDateTime() ^ (getSelectedDateTime() >>> 32));
      result = 31 * result + (int) (getScheduleDateTime() ^ (getScheduleDateTime() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSchedulesFragmentToModifyTweakTimeDialog(actionId=" + getActionId() + "){"
          + "selectedDateTime=" + getSelectedDateTime()
          + ", scheduleDateTime=" + getScheduleDateTime()
          + "}";
    }
  }
}
