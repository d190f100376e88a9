/*
 * Holds the tweak-time dialog's navigation arguments, which fromBundle reads from a Bundle and
 * keeps as boxed longs in a map. selectedDateTime is required, while scheduleDateTime falls back
 * to -1. The getters, equals, hashCode and toString all read through that map, and the private
 * constructor leaves fromBundle as the only way to build an instance.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ModifyTweakTimeDialogArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. fromBundle either fills both keys or throws, so the getters'
   * unboxing casts never meet a missing entry.
   */
  private final HashMap arguments = new HashMap();

  private ModifyTweakTimeDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ModifyTweakTimeDialogArgs fromBundle(Bundle bundle) {
    ModifyTweakTimeDialogArgs __outArgs = new ModifyTweakTimeDialogArgs();
    bundle.setClassLoader(ModifyTweakTimeDialogArgs.class.getClassLoader());
    if (bundle.containsKey("selectedDateTime")) {
      long selectedDateTime;
      selectedDateTime = bundle.getLong("selectedDateTime");
      __outArgs.arguments.put("selectedDateTime", selectedDateTime);
    } else {
      // A missing selectedDateTime is fatal, so a caller must always put it in the Bundle.
      throw new IllegalArgumentException("Required argument \"selectedDateTime\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("scheduleDateTime")) {
      long scheduleDateTime;
      scheduleDateTime = bundle.getLong("scheduleDateTime");
      __outArgs.arguments.put("scheduleDateTime", scheduleDateTime);
    } else {
      // An absent scheduleDateTime is stored as -1L, so readers cannot tell a missing value from
      // an explicitly passed -1.
      __outArgs.arguments.put("scheduleDateTime", -1L);
    }
    return __outArgs;
  }

  public long getScheduleDateTime() {
    return (long) arguments.get("scheduleDateTime");
  }

  public long getSelectedDateTime() {
    return (long) arguments.get("selectedDateTime");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      ModifyTweakTimeDialogArgs that = (ModifyTweakTimeDialogArgs) object;
      if (arguments.containsKey("selectedDateTime") != that.arguments.containsKey("selectedDateTime")) {
        return false;
      }
      if (getSelectedDateTime() != that.getSelectedDateTime()) {
        return false;
      }
      if (arguments.containsKey("scheduleDateTime") != that.arguments.containsKey("scheduleDateTime")) {
        return false;
      }
      if (getScheduleDateTime() != that.getScheduleDateTime()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each long into an int by XORing its high and low halves. For example, selectedDateTime
    // 5 and the default scheduleDateTime -1, which folds to 0, give 31*1+5 = 36 and then 31*36+0 =
    // 1116.
    result = 31 * result + (int) (getSelectedDateTime() ^ (getSelectedDateTime() >>> 32));
    result = 31 * result + (int) (getScheduleDateTime() ^ (getScheduleDateTime() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ModifyTweakTimeDialogArgs{"
        + "selectedDateTime=" + getSelectedDateTime()
        + ", scheduleDateTime=" + getScheduleDateTime()
        + "}";
  }
}
