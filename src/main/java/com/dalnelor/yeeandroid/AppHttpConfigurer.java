package com.dalnelor.yeeandroid;

import okhttp3.y;

public final class AppHttpConfigurer {
  /**
   * Overwrites the application's client field directly. Whatever reads okHttpClient afterwards
   * gets this instance.
   */
  public static void setHttpClient(YeeApplication application, y okHttpClient) {
    application.okHttpClient = okHttpClient;
  }
}
