package com.dalnelor.yeeandroid.features.sheetdetail;

import okhttp3.y;

public final class SheetDetailFragmentInjector {
  /**
   * The field is assigned directly, so the fragment's okHttpClient field must stay reachable from
   * this package.
   */
  public static void injectClient(SheetDetailFragment instance, y okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
