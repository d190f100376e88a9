/*
 * Holds the navigation arguments of RemindExitClassroomDialog, read from a Bundle by fromBundle.
 * One argument, scheduleId, is kept in a raw HashMap keyed by its name. getScheduleId reads it
 * back, and equals, hashCode and toString are all based on that single value.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RemindExitClassroomDialogArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private RemindExitClassroomDialogArgs() {
        super();
    }

    @SuppressWarnings("unchecked")
    public static RemindExitClassroomDialogArgs fromBundle(Bundle bundle) {
        RemindExitClassroomDialogArgs __result = new RemindExitClassroomDialogArgs();
        // The class loader is set before any read so the bundle can rebuild values whose classes
        // belong to this app.
        bundle.setClassLoader(RemindExitClassroomDialogArgs.class.getClassLoader());
        if (bundle.containsKey("scheduleId")) {
            String scheduleId;
            // A present key holding null is accepted, so getScheduleId can still return null.
            scheduleId = bundle.getString("scheduleId");
            __result.arguments.put("scheduleId", scheduleId);
        } else {
            // A missing key fails immediately because the argument has no default value to fall
            // back on.
            throw new IllegalArgumentException("Required argument \"scheduleId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getScheduleId() {
        return (String) arguments.get("scheduleId");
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
        RemindExitClassroomDialogArgs that = (RemindExitClassroomDialogArgs) object;
        if (arguments.containsKey("scheduleId") != that.arguments.containsKey("scheduleId")) {
            return false;
        }
        // Null-safe comparison: two null ids are equal, and null never equals a non-null id.
        if (getScheduleId() != null ? !getScheduleId().equals(that.getScheduleId()) : that.getScheduleId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, a null id gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the
        // string's hash code, which keeps it consistent with equals.
        result = 31 * result + (getScheduleId() != null ? getScheduleId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // For an id of 42 this yields RemindExitClassroomDialogArgs{scheduleId=42}.
        return "RemindExitClassroomDialogArgs{"
            + "scheduleId=" + getScheduleId()
            + "}";
    }
}
