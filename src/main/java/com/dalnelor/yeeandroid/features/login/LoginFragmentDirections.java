/*
 * Describes the navigation action from the login screen to the select-user dialog, carrying one
 * required phone string. actionToSelectUserDialog is the only way to build the action, because its
 * constructor is private. The constructor rejects null and stores the phone in a map, and
 * getArguments copies it from there into a Bundle for the Navigation library. equals and hashCode
 * combine the phone with the action id, so equal actions compare and hash alike.
 */
package com.dalnelor.yeeandroid.features.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class LoginFragmentDirections {
    public static ActionToSelectUserDialog actionToSelectUserDialog(String phone) {
        return new ActionToSelectUserDialog(phone);
    }

    public static class ActionToSelectUserDialog implements NavDirections {
        private final HashMap arguments;

        private ActionToSelectUserDialog(String phone) {
            this.arguments = new HashMap();
            // A null phone throws IllegalArgumentException, so every built action holds a non-null
            // phone under the key phone.
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("phone", phone);
            }
        }

        public Bundle getArguments() {
            // A new Bundle is built on each call, so callers may change it without touching this
            // action.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("phone")) {
                String phone = (String) this.arguments.get("phone");
                __result.putString("phone", phone);
            }
            return __result;
        }

        public int getActionId() {
            return com.dalnelor.yeeandroid.R.id.action_loginFragment_to_selectUserDialog;
        }

        public String getPhone() {
            return (String) this.arguments.get("phone");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (object != null && this.getClass() == object.getClass()) {
                    LoginFragmentDirections.ActionToSelectUserDialog that = (LoginFragmentDirections.ActionToSelectUserDialog) object;
                    if (this.arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
                        return false;
                    } else {
                        if (this.getPhone() != null) {
                            if (!this.getPhone().equals(that.getPhone())) {
                                return false;
                            }
                        } else if (that.getPhone() != null) {
                            return false;
                        }

                        return this.getActionId() == that.getActionId();
                    }
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            int result = 1;
            // For a phone whose hash is h, this gives 31 * (31 * 1 + h) + actionId, which is 961 +
            // 31h + actionId, wrapping silently under int arithmetic.
            result = 31 * result + (this.getPhone() != null ? this.getPhone().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionLoginFragmentToSelectUserDialog(actionId=" + this.getActionId() + "){phone=" + this.getPhone() + "}";
        }
    }
}
