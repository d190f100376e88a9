/*
 * Wraps an array of URIs into the global navigation action that opens the sheet detail screen.
 */
package com.dalnelor.yeeandroid.features.sheets;

import android.net.Uri;

import com.dalnelor.yeeandroid.FragmentDirections;

public class SheetsUriHelper {
    public static FragmentDirections.ActionGlobalSheetDetailFragment convert(Uri[] uris) {
        return FragmentDirections.actionGlobalSheetDetailFragment(uris);
    }
}
