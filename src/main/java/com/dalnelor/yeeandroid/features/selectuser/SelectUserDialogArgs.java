/*
 * Reads the required "phone" navigation argument from a Bundle into an internal map and exposes it
 * with value-based equality, hashing and a readable toString. fromBundle is the only way to build
 * an instance, and it rejects a missing or null phone, so getPhone on a built instance returns a
 * non-null string.
 */
package com.dalnelor.yeeandroid.features.selectuser;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectUserDialogArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SelectUserDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SelectUserDialogArgs fromBundle(Bundle bundle) {
    SelectUserDialogArgs __result = new SelectUserDialogArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(SelectUserDialogArgs.class.getClassLoader());
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      // A key that is present but holds null is rejected like a missing key, with its own message.
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getPhone() {
    return (String) arguments.get("phone");
  }

  @Override
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SelectUserDialogArgs that = (SelectUserDialogArgs) object;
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
    // With one argument this is 31 plus the phone's hash, or exactly 31 when the phone is null.
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectUserDialogArgs{"
        + "phone=" + getPhone()
        + "}";
  }
}
