/*
 * Dagger factory that builds WebResponseInterceptor from a provided Gson.
 */
package com.dalnelor.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebResponseInterceptor_Factory implements Factory<WebResponseInterceptor> {
  private final Provider<Gson> gsonProvider;

  public WebResponseInterceptor_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WebResponseInterceptor get() {
    // Pulls a Gson from the provider on each call and caches nothing, so each get makes a new
    // interceptor.
    return provideInstance(gsonProvider);
  }

  public static WebResponseInterceptor_Factory create(Provider<Gson> gsonProvider) {
    return new WebResponseInterceptor_Factory(gsonProvider);
  }

  public static WebResponseInterceptor provideInstance(Provider<Gson> gsonProvider) {
    return new WebResponseInterceptor(gsonProvider.get());
  }

  /**
   * Bypasses the provider for callers that already hold a Gson.
   */
  public static WebResponseInterceptor newWebResponseInterceptor(Gson gson) {
    return new WebResponseInterceptor(gson);
  }
}
