/*
 * Reads the photos screen's single navigation argument, mode, from a Bundle and keeps it in a map
 * that getMode, equals, hashCode and toString read. A missing mode defaults to Sheet, so after
 * fromBundle the map always holds the key, and the private constructor leaves fromBundle as the
 * only way to build an instance.
 */
package com.dalnelor.yeeandroid.features.photos;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PhotosFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PhotosFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static PhotosFragmentArgs fromBundle(Bundle bundle) {
    PhotosFragmentArgs __outArgs = new PhotosFragmentArgs();
    bundle.setClassLoader(PhotosFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mode")) {
      // This type check runs only when the key is present. If Mode implemented neither Parcelable
      // nor Serializable, reading it would throw UnsupportedOperationException instead of casting.
      if (Parcelable.class.isAssignableFrom(PhotosFragment.Mode.class) ||
          Serializable.class.isAssignableFrom(PhotosFragment.Mode.class)) {
        PhotosFragment.Mode mode;
        mode = (PhotosFragment.Mode) bundle.get("mode");
        // A key that is present but holds null is rejected rather than replaced with the default,
        // so null never reaches the map.
        if (mode == null) {
          throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
        }
        __outArgs.arguments.put("mode", mode);
      } else {
        throw new UnsupportedOperationException(PhotosFragment.Mode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __outArgs.arguments.put("mode", PhotosFragment.Mode.Sheet);
    }
    return __outArgs;
  }

  public PhotosFragment.Mode getMode() {
    return (PhotosFragment.Mode) arguments.get("mode");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      PhotosFragmentArgs that = (PhotosFragmentArgs) object;
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only mode contributes to the hash: the result is 31 plus the mode's hash, or 31 when mode is
    // null.
    result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PhotosFragmentArgs{"
        + "mode=" + getMode()
        + "}";
  }
}
