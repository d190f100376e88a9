/*
 * Builds Retrofit by resolving Gson and an OkHttpClient and passing both to
 * AppModule.provideRetrofit. Retrofit is the input that the API factories here hand to DataModule.
 * Its OkHttpClient input is the type OkHttpClientFactory builds from a WebResponseInterceptor.
 * Nothing is cached, so each get() resolves both inputs and calls the module again.
 */
package com.dalnelor.yeeandroid.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(AppModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static RetrofitFactory create(AppModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(AppModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Retrofit proxyProvideRetrofit(AppModule instance, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Gson is resolved before the OkHttpClient because arguments are evaluated left to right, and
    // a failure in either provider stops the module call.
    return provideRetrofit(instance, gsonProvider.get(), okHttpClientProvider.get());
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofit(module, gsonProvider, okHttpClientProvider);
  }
}
