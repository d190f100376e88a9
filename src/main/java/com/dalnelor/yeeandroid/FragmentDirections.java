/*
 * Builds NavDirections objects for the app's global navigation actions, each naming an action id
 * and supplying the Bundle the destination reads. The two actions without arguments use
 * ActionOnlyNavDirections. The other three are nested classes that keep their arguments in a raw
 * HashMap keyed by Bundle key, fill it from a private constructor and fluent setters, and turn it
 * into a Bundle only when getArguments is called. Getters and getArguments apply the same
 * defaults. equals compares which keys were set as well as their values, together with the action
 * id.
 */
package com.dalnelor.yeeandroid;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

/**
 * Factories for the global navigation actions. Each returned object pairs an action id, returned
 * by getActionId(), with an argument Bundle built by getArguments().
 */
public class FragmentDirections {
  /**
   * day must not be null, or the nested constructor throws IllegalArgumentException.
   */
  static public ActionGlobalReportAfterLessonFragment actionGlobalReportAfterLessonFragment(
      Date day) {
    return new ActionGlobalReportAfterLessonFragment(day);
  }

  /**
   * Navigates by action id alone, with no arguments.
   */
  static public NavDirections actionGlobalFirst() {
    return new ActionOnlyNavDirections(R.id.action_global_first);
  }

  static public NavDirections actionGlobalSecond() {
    return new ActionOnlyNavDirections(R.id.action_global_second);
  }

  /**
   * Returns the builder so that setPosition and setAnswerSheet can be chained before navigating.
   */
  static public ActionGlobalSheetDetailFragment actionGlobalSheetDetailFragment(
      Uri[] uris) {
    return new ActionGlobalSheetDetailFragment(uris);
  }

  /**
   * Starts with no arguments set. Callers chain setNaviToDestinationId when it is needed.
   */
  static public ActionGlobalStudentInfoFragment actionGlobalStudentInfoFragment() {
    return new ActionGlobalStudentInfoFragment();
  }

  /**
   * naviToDestinationId is optional. getArguments() writes 0 when it was never set, so the destination always
   * receives the key.
   */
  static public class ActionGlobalStudentInfoFragment implements NavDirections {
    /**
     * Raw map from Bundle key to boxed value. Only the naviToDestinationId key is ever written.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalStudentInfoFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalStudentInfoFragment setNaviToDestinationId(int naviToDestinationId) {
      // Boxes the int. A later call overwrites the earlier value.
      this.arguments.put("naviToDestinationId", naviToDestinationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("naviToDestinationId")) {
        // Unboxing cast. Only setNaviToDestinationId writes this key, so the value is always an
        // Integer.
        int naviToDestinationId = (int) arguments.get("naviToDestinationId");
        __outBundle.putInt("naviToDestinationId", naviToDestinationId);
      } else {
        __outBundle.putInt("naviToDestinationId", 0);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_studentInfoFragment;
    }

    @SuppressWarnings("unchecked")
    public int getNaviToDestinationId() {
      // Uses the same default of 0 as getArguments, so the getter and the Bundle agree.
      return arguments.containsKey("naviToDestinationId") ? (int) arguments.get("naviToDestinationId") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionGlobalStudentInfoFragment that = (ActionGlobalStudentInfoFragment) object;
        // An explicitly set 0 and an unset value both read as 0 but differ here, so
        // setNaviToDestinationId(0) makes an object unequal to a fresh one.
        if (arguments.containsKey("naviToDestinationId") != that.arguments.containsKey("naviToDestinationId")) {
          return false;
        }
        if (getNaviToDestinationId() != that.getNaviToDestinationId()) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Ignores whether the key was set, so the two objects described in equals still hash alike,
      // which the equals contract allows.
      int result = 1;
      result = 31 * result + getNaviToDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalStudentInfoFragment(actionId=" + getActionId() + "){"
          + "naviToDestinationId=" + getNaviToDestinationId()
          + "}";
    }
  }

  /**
   * day is required. The constructor rejects null, so getDay and getArguments() never see a null day.
   */
  static public class ActionGlobalReportAfterLessonFragment implements NavDirections {
    /**
     * Holds only the key day, set once in the constructor.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalReportAfterLessonFragment(Date day) {
      if (day == null) {
        throw new IllegalArgumentException("Argument \"day\" is marked as non-null but was passed a null value.");
      }
      // Stores the caller's Date object itself, so later changes to that Date show up in getDay
      // and in the Bundle.
      this.arguments.put("day", day);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("day")) {
        Date day = (Date) arguments.get("day");
        // java.util.Date implements Serializable but not Parcelable, so day reaches the Bundle
        // through putSerializable.
        if (Parcelable.class.isAssignableFrom(Date.class) || day == null) {
          __outBundle.putParcelable("day", (Parcelable) Parcelable.class.cast(day));
        } else if (Serializable.class.isAssignableFrom(Date.class)) {
          __outBundle.putSerializable("day", (Serializable) Serializable.class.cast(day));
        } else {
          throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_reportAfterLessonFragment;
    }

    @SuppressWarnings("unchecked")
    public Date getDay() {
      return (Date) arguments.get("day");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionGlobalReportAfterLessonFragment that = (ActionGlobalReportAfterLessonFragment) object;
        if (arguments.containsKey("day") != that.arguments.containsKey("day")) {
          return false;
        }
        // Date.equals compares the millisecond value, not identity.
        if (getDay() != null ? !getDay().equals(that.getDay()) : that.getDay() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Date.hashCode keeps the hash consistent with the Date.equals check in equals.
      result = 31 * result + (getDay() != null ? getDay().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalReportAfterLessonFragment(actionId=" + getActionId() + "){"
          + "day=" + getDay()
          + "}";
    }
  }

  /**
   * uris is required and rejected when null. position defaults to 0 and isAnswerSheet to false
   * when getArguments() builds the Bundle.
   */
  static public class ActionGlobalSheetDetailFragment implements NavDirections {
    /**
     * Keys are uris, position and isAnswerSheet. uris is always present once the constructor
     * returns.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalSheetDetailFragment(Uri[] uris) {
      if (uris == null) {
        throw new IllegalArgumentException("Argument \"uris\" is marked as non-null but was passed a null value.");
      }
      // The array is stored as given, so later changes to its elements are visible in getUris and
      // the Bundle.
      this.arguments.put("uris", uris);
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalSheetDetailFragment setPosition(int position) {
      // Boxes the int and overwrites any earlier position.
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionGlobalSheetDetailFragment setAnswerSheet(boolean answerSheet) {
      // The stored key is "isAnswerSheet", not "answerSheet". getArguments() and isAnswerSheet() read that
      // same key, so all three must change together.
      this.arguments.put("isAnswerSheet", answerSheet);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      Uri[] uris;
      if (arguments.containsKey("uris")) {
        uris = (Uri[]) arguments.get("uris");
        // Uri is Parcelable, so the array goes in through putParcelableArray.
        __outBundle.putParcelableArray("uris", uris);
      }
      if (arguments.containsKey("position")) {
        int position = (int) arguments.get("position");
        __outBundle.putInt("position", position);
      } else {
        __outBundle.putInt("position", 0);
      }
      if (arguments.containsKey("isAnswerSheet")) {
        boolean isAnswerSheet = (boolean) arguments.get("isAnswerSheet");
        __outBundle.putBoolean("isAnswerSheet", isAnswerSheet);
      } else {
        __outBundle.putBoolean("isAnswerSheet", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_sheetDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean isAnswerSheet() {
      return arguments.containsKey("isAnswerSheet") ? (boolean) arguments.get("isAnswerSheet") : false;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return arguments.containsKey("position") ? (int) arguments.get("position") : 0;
    }

    @SuppressWarnings("unchecked")
    public Uri[] getUris() {
      return (Uri[]) arguments.get("uris");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionGlobalSheetDetailFragment that = (ActionGlobalSheetDetailFragment) object;
        if (arguments.containsKey("uris") != that.arguments.containsKey("uris")) {
          return false;
        }
        // Arrays.equals compares element by element, so two separate arrays holding equal Uris
        // count as equal.
        if (getUris() != null ? !Arrays.equals(getUris(), that.getUris()) : that.getUris() != null) {
          return false;
        }
        if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
          return false;
        }
        if (getPosition() != that.getPosition()) {
          return false;
        }
        if (arguments.containsKey("isAnswerSheet") != that.arguments.containsKey("isAnswerSheet")) {
          return false;
        }
        if (isAnswerSheet() != that.isAnswerSheet()) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode matches the element-wise comparison in equals.
      result = 31 * result + java.util.Arrays.hashCode(getUris());
      result = 31 * result + getPosition();
      // The boolean contributes 1 for true and 0 for false.
      result = 31 * result + (isAnswerSheet() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // uris prints through the array's default toString, which shows its type and identity hash
      // rather than its elements.
      return "ActionGlobalSheetDetailFragment(actionId=" + getActionId() + "){"
          + "uris=" + getUris()
          + ", position=" + getPosition()
          + ", isAnswerSheet=" + isAnswerSheet()
          + "}";
    }
  }
}
