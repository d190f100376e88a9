/*
 * Builds the global navigation action to the sheet detail fragment, carrying the given Uri array
 * as its argument.
 */
package com.dalnelor.yeeandroid.features.camera;

import android.net.Uri;

import com.dalnelor.yeeandroid.FragmentDirections;

public class CameraUriMapper {

  public static FragmentDirections.ActionGlobalSheetDetailFragment fromUris(Uri[] uris) {
    return FragmentDirections.actionGlobalSheetDetailFragment(uris);
  }
}
