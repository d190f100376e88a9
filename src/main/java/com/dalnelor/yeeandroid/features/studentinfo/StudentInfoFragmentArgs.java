/*
 * Reads the single integer argument naviToDestinationId from a navigation Bundle into an immutable
 * holder. fromBundle is the only way to build one, and it always stores a value, using 0 when the
 * key is absent, so the getter, equals, hashCode and toString can read it without a null check.
 */
package com.dalnelor.yeeandroid.features.studentinfo;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StudentInfoFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private StudentInfoFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static StudentInfoFragmentArgs fromBundle(Bundle bundle) {
        StudentInfoFragmentArgs __result = new StudentInfoFragmentArgs();
        // Sets the bundle's class loader to this class's loader before reading, so values in the
        // bundle can be loaded when they are read.
        bundle.setClassLoader(StudentInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("naviToDestinationId")) {
            int naviToDestinationId;
            naviToDestinationId = bundle.getInt("naviToDestinationId");
            __result.arguments.put("naviToDestinationId", naviToDestinationId);
        } else {
            // A missing key falls back to 0, so a bundle without the argument and one holding 0
            // give equal args.
            __result.arguments.put("naviToDestinationId", 0);
        }
        return __result;
    }

    public int getNaviToDestinationId() {
        // Unboxing never sees null here because fromBundle always puts this key.
        return (int) arguments.get("naviToDestinationId");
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
        StudentInfoFragmentArgs that = (StudentInfoFragmentArgs) object;
        // Both sides always hold the key, so this check passes whenever the objects were built by
        // fromBundle.
        if (arguments.containsKey("naviToDestinationId") != that.arguments.containsKey("naviToDestinationId")) {
            return false;
        }
        if (getNaviToDestinationId() != that.getNaviToDestinationId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: for an id of 5 the hash is 31 * 1 + 5 = 36.
        result = 31 * result + getNaviToDestinationId();
        return result;
    }

    @Override
    public String toString() {
        return "StudentInfoFragmentArgs{"
                + "naviToDestinationId=" + getNaviToDestinationId()
                + "}";
    }
}
