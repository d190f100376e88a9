/*
 * Supplies TracksAPI by resolving Retrofit and passing it to DataModule.provideTracksApi,
 * rejecting a null result with NullPointerException. get() runs through proxyProvideTracksApi,
 * which reads the provider, and then provideTracksApi, which makes the module call. No instance is
 * stored, so each get() calls the module again.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.TracksAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideTracksApiFactory implements Factory<TracksAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideTracksApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static TracksAPI provideTracksApi(DataModule instance, Retrofit retrofit) {
    // Usable without a factory instance when a Retrofit is already at hand.
    return Preconditions.checkNotNull(instance.provideTracksApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideTracksApiFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideTracksApiFactory(module, retrofitProvider);
  }

  public static TracksAPI proxyProvideTracksApi(DataModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideTracksApi(instance, retrofitProvider.get());
  }

  @Override
  public TracksAPI get() {
    return proxyProvideTracksApi(module, retrofitProvider);
  }
}
