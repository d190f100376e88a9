/*
 * Turns an array of image URIs into the global navigation action toward the sheet detail fragment,
 * passing the array on unchanged.
 */
package com.dalnelor.yeeandroid.features.photos;

import android.net.Uri;

import com.dalnelor.yeeandroid.FragmentDirections;

public class PhotosUriHelper {

  public static FragmentDirections.ActionGlobalSheetDetailFragment toSelection(Uri[] uris) {
    return FragmentDirections.actionGlobalSheetDetailFragment(uris);
  }
}
