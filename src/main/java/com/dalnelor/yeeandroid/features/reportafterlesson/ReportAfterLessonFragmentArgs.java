/*
 * Holds the navigation arguments of ReportAfterLessonFragment, read from a Bundle by fromBundle.
 * Its one argument, day, is a required, non-null Date kept in a raw HashMap under its name. getDay
 * reads it back, and equals, hashCode and toString all derive from that value.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class ReportAfterLessonFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ReportAfterLessonFragmentArgs() {
        super();
    }

    @SuppressWarnings("unchecked")
    public static ReportAfterLessonFragmentArgs fromBundle(Bundle bundle) {
        ReportAfterLessonFragmentArgs __result = new ReportAfterLessonFragmentArgs();
        // The class loader is set before reading so serialized values of app classes can be
        // restored.
        bundle.setClassLoader(ReportAfterLessonFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("day")) {
            Date day;
            // java.util.Date implements Serializable, so this check passes and the value is read
            // with bundle.get and cast to Date.
            if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
                day = (Date) bundle.get("day");
            } else {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Unlike a string argument, day is declared non-null, so a key that is present but
            // holds null is rejected.
            if (day == null) {
                throw new IllegalArgumentException("Argument \"day\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("day", day);
        } else {
            // A missing key fails at once because no default value exists.
            throw new IllegalArgumentException("Required argument \"day\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Date getDay() {
        return (Date) arguments.get("day");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReportAfterLessonFragmentArgs that = (ReportAfterLessonFragmentArgs) object;
        if (arguments.containsKey("day") != that.arguments.containsKey("day")) {
            return false;
        }
        if (getDay() != null ? !getDay().equals(that.getDay()) : that.getDay() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A day yields 31 plus the Date's hash code, so two args with equal dates hash alike,
        // consistent with equals.
        result = 31 * result + (getDay() != null ? getDay().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReportAfterLessonFragmentArgs{"
            + "day=" + getDay()
            + "}";
    }
}
