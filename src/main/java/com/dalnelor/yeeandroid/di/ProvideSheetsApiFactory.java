/*
 * Supplies SheetsAPI by resolving Retrofit and passing it to DataModule.provideSheetsApi. get()
 * routes through proxyProvideSheetsApi, which reads the provider, to provideSheetsApi, which makes
 * the module call and rejects null with NullPointerException. Nothing is kept between calls, so
 * each get() repeats the module call.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.SheetsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideSheetsApiFactory implements Factory<SheetsAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideSheetsApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static SheetsAPI provideSheetsApi(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSheetsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSheetsApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideSheetsApiFactory(module, retrofitProvider);
  }

  public static SheetsAPI proxyProvideSheetsApi(DataModule instance,
      Provider<Retrofit> retrofitProvider) {
    // Reading the provider inside the call keeps construction of the factory free of any Retrofit
    // work.
    return provideSheetsApi(instance, retrofitProvider.get());
  }

  @Override
  public SheetsAPI get() {
    return proxyProvideSheetsApi(module, retrofitProvider);
  }
}
