/*
 * Supplies CaptchasAPI by resolving Retrofit and handing it to DataModule.provideCaptchasApi. It
 * follows the same get, proxy, provide path as the other Retrofit-based API factories here.
 * Nothing is cached, so each get() resolves Retrofit and calls the module again.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.CaptchasAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideCaptchasApiFactory implements Factory<CaptchasAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideCaptchasApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CaptchasAPI provideCaptchasApi(DataModule instance, Retrofit retrofit) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so callers never receive a null CaptchasAPI.
    return Preconditions.checkNotNull(instance.provideCaptchasApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCaptchasApiFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideCaptchasApiFactory(module, retrofitProvider);
  }

  public static CaptchasAPI proxyProvideCaptchasApi(DataModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideCaptchasApi(instance, retrofitProvider.get());
  }

  @Override
  public CaptchasAPI get() {
    return proxyProvideCaptchasApi(module, retrofitProvider);
  }
}
