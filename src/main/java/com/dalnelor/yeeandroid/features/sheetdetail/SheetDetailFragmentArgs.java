/*
 * Parses the navigation arguments for the sheet detail screen from a Bundle into an internal map.
 * The arguments are a required non-null Uri array, an int position that defaults to 0 and a
 * boolean isAnswerSheet that defaults to false. fromBundle is the only way to build an instance,
 * so all three keys are always present and the getters can cast and unbox map entries directly.
 * equals, hashCode and toString each cover the same three entries.
 */
package com.dalnelor.yeeandroid.features.sheetdetail;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class SheetDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SheetDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SheetDetailFragmentArgs fromBundle(Bundle bundle) {
    SheetDetailFragmentArgs __result = new SheetDetailFragmentArgs();
    bundle.setClassLoader(SheetDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uris")) {
      Uri[] uris;
      // The bundle returns the array as Parcelable[], so it is copied into a new Uri[].
      // Arrays.copyOf throws ArrayStoreException if any element is not a Uri.
      Parcelable[] __array = bundle.getParcelableArray("uris");
      if (__array != null) {
        uris = Arrays.copyOf(__array, __array.length, Uri[].class);
      } else {
        uris = null;
      }
      // An entry that is present but null is rejected just like a missing key.
      if (uris == null) {
        throw new IllegalArgumentException("Argument \"uris\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uris", uris);
    } else {
      throw new IllegalArgumentException("Required argument \"uris\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("position")) {
      int position;
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      // A missing position is stored as 0 rather than left out, so unboxing in getPosition never
      // meets null.
      __result.arguments.put("position", 0);
    }
    if (bundle.containsKey("isAnswerSheet")) {
      boolean isAnswerSheet;
      isAnswerSheet = bundle.getBoolean("isAnswerSheet");
      __result.arguments.put("isAnswerSheet", isAnswerSheet);
    } else {
      // A missing flag is stored as false so that isAnswerSheet can always unbox it.
      __result.arguments.put("isAnswerSheet", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isAnswerSheet() {
    // The cast unboxes a Boolean that fromBundle always stores under this key.
    return (boolean) arguments.get("isAnswerSheet");
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    return (int) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  public Uri[] getUris() {
    return (Uri[]) arguments.get("uris");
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
    SheetDetailFragmentArgs that = (SheetDetailFragmentArgs) object;
    if (arguments.containsKey("uris") != that.arguments.containsKey("uris")) {
      return false;
    }
    if (getUris() != null ? !getUris().equals(that.getUris()) : that.getUris() != null) {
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode of an empty array is 1. For example, empty uris with position 2 and
    // isAnswerSheet true gives 31+1=32, then 32*31+2=994, then 994*31+1=30815. Larger values wrap
    // silently on int overflow.
    result = 31 * result + (Arrays.hashCode(getUris()));
    result = 31 * result + getPosition();
    result = 31 * result + (isAnswerSheet() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SheetDetailFragmentArgs{"
        + "uris=" + getUris()
        + ", position=" + getPosition()
        + ", isAnswerSheet=" + isAnswerSheet()
        + "}";
  }
}
