/*
 * Builds the OkHttpClient by taking a WebResponseInterceptor from interceptorProvider and passing
 * it to AppModule.provideOkHttpClient. The call runs from get() to proxyProvideOkHttpClient, which
 * resolves the interceptor, and then to provideOkHttpClient, which rejects a null client. Nothing
 * is cached, so each get() asks for the interceptor again and calls the module again.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.WebResponseInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<WebResponseInterceptor> interceptorProvider;

  public OkHttpClientFactory(AppModule module, Provider<WebResponseInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  public static OkHttpClientFactory create(AppModule module,
      Provider<WebResponseInterceptor> interceptorProvider) {
    return new OkHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance,
      WebResponseInterceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance,
      Provider<WebResponseInterceptor> interceptorProvider) {
    // The interceptor is resolved before the module runs, so if its provider throws, the module is
    // never called.
    return provideOkHttpClient(instance, interceptorProvider.get());
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(module, interceptorProvider);
  }
}
