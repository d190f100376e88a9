/*
 * Stores the given OkHttpClient in the application's okHttpClient field, replacing whatever client
 * it held before.
 */
package com.dalnelor.yeeandroid;

import okhttp3.OkHttpClient;

public final class AppHttpConfigurer {
  public static void setHttpClient(YeeApplication application, OkHttpClient okHttpClient) {
    application.okHttpClient = okHttpClient;
  }
}
