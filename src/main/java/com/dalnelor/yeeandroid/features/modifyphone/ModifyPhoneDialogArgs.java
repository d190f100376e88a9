/*
 * Reads the required phone argument out of a navigation Bundle into a map and exposes it as a
 * NavArgs value with value-based equality. The constructor is private, so fromBundle is the only
 * way to get an instance.
 */
package com.dalnelor.yeeandroid.features.modifyphone;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ModifyPhoneDialogArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ModifyPhoneDialogArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ModifyPhoneDialogArgs fromBundle(Bundle bundle) {
        ModifyPhoneDialogArgs __result = new ModifyPhoneDialogArgs();
        bundle.setClassLoader(ModifyPhoneDialogArgs.class.getClassLoader());
        // Presence is checked by key, not by value. A key mapped to null passes, and getPhone then
        // returns null; a missing key throws IllegalArgumentException.
        if (bundle.containsKey("phone")) {
            String phone;
            phone = bundle.getString("phone");
            __result.arguments.put("phone", phone);
        } else {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getPhone() {
        return (String) arguments.get("phone");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ModifyPhoneDialogArgs that = (ModifyPhoneDialogArgs) object;
        // Two instances are equal only if both hold the phone key, or both lack it, and the phone
        // strings match, with two nulls counting as equal.
        if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
            return false;
        }
        if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash starts at 1 and folds in the phone hash with multiplier 31. A null phone adds
        // 0, giving 31*1+0 = 31.
        result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ModifyPhoneDialogArgs{" +
                "phone=" + getPhone() +
                "}";
    }
}
