/*
 * Reads the breaktime screen's navigation argument, completionsSize, out of a Bundle and exposes
 * it with value equality.
 */
package com.dalnelor.yeeandroid.features.breaktime;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BreaktimeFragmentArgs implements NavArgs {

  /**
   * Once fromBundle returns, this map always holds the completionsSize key, because both branches
   * put it there. getCompletionsSize relies on that to unbox without a null.
   */
  private final HashMap arguments = new HashMap();


  private BreaktimeFragmentArgs() {
  }


  public static BreaktimeFragmentArgs fromBundle(Bundle bundle) {
    BreaktimeFragmentArgs __result = new BreaktimeFragmentArgs();
    // Lets the bundle unparcel its values with this app's class loader before any key is read.
    bundle.setClassLoader(BreaktimeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("completionsSize")) {
      int completionsSize;
      completionsSize = bundle.getInt("completionsSize");
      __result.arguments.put("completionsSize", completionsSize);
    } else {
      // A missing key falls back to 2, so fromBundle(new Bundle()) yields completionsSize 2.
      __result.arguments.put("completionsSize", 2);
    }
    return __result;
  }


  public int getCompletionsSize() {
    return (int) arguments.get("completionsSize");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BreaktimeFragmentArgs that = (BreaktimeFragmentArgs) object;
    if (arguments.containsKey("completionsSize") != that.arguments.containsKey("completionsSize")) {
      return false;
    }
    if (getCompletionsSize() != that.getCompletionsSize()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a completionsSize of 2 gives 31 * 1 + 2 = 33.
    result = 31 * result + (getCompletionsSize());
    return result;
  }

  @Override
  public String toString() {
    return "BreaktimeFragmentArgs{"
        + "completionsSize=" + getCompletionsSize()
        + "}";
  }
}
