/*
 * Assigns an OkHttpClient to SheetDetailFragment's okHttpClient field during member injection.
 */
package com.dalnelor.yeeandroid.features.sheetdetail;

import okhttp3.OkHttpClient;

public final class SheetDetailFragmentInjector {
  public static void injectClient(SheetDetailFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
