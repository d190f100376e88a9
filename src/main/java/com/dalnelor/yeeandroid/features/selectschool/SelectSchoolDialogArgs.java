/*
 * Reads the select school dialog's navigation arguments from a Bundle into a map and exposes them
 * through getters. fromBundle is the only way to build one, since the constructor is private. It
 * requires non-null province and city strings, checks province first, and throws
 * IllegalArgumentException for either a missing key or a null value. equals, hashCode and toString
 * all use both values.
 */
package com.dalnelor.yeeandroid.features.selectschool;

import android.os.Bundle;

import java.util.HashMap;

public class SelectSchoolDialogArgs implements androidx.navigation.NavArgs {
  private final HashMap arguments = new HashMap();

  private SelectSchoolDialogArgs() {
  }

  public static SelectSchoolDialogArgs fromBundle(Bundle bundle) {
    SelectSchoolDialogArgs __result = new SelectSchoolDialogArgs();
    // Sets the class loader the Bundle uses when unparcelling its contents, before any key is
    // read.
    bundle.setClassLoader(SelectSchoolDialogArgs.class.getClassLoader());
    if (bundle.containsKey("province")) {
      String province;
      province = bundle.getString("province");
      // A key that is present but null is rejected with its own message, separate from the
      // missing-key case below.
      if (province == null) {
          throw new IllegalArgumentException("Argument \"province\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("province", province);
    } else {
      throw new IllegalArgumentException("Required argument \"province\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("city")) {
      String city;
      city = bundle.getString("city");
      if (city == null) {
          throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("city", city);
    } else {
      throw new IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getCity() {
    return (String) arguments.get("city");
  }

  public String getProvince() {
    return (String) arguments.get("province");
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
    SelectSchoolDialogArgs that = (SelectSchoolDialogArgs) object;
    if (arguments.containsKey("province") != that.arguments.containsKey("province")) {
      return false;
    }
    // Null-safe comparison. Through fromBundle both values are non-null, so this reduces to
    // String.equals.
    if (getProvince() != null ? !getProvince().equals(that.getProvince()) : that.getProvince() != null) {
      return false;
    }
    if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
      return false;
    }
    if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: province hash p and city hash c give 31 * (31 * 1 + p) + c, computed in int
    // arithmetic, so overflow just wraps.
    result = 31 * result + (getProvince() != null ? getProvince().hashCode() : 0);
    result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectSchoolDialogArgs{"
        + "province=" + getProvince()
        + ", city=" + getCity()
        + "}";
  }
}
