/*
 * Supplies AliOssConfigAPI by resolving a Retrofit instance and passing it to
 * DataModule.provideAliOssConfigApi, rejecting a null result with NullPointerException. The same
 * type is the input that ProvideAliOssSignerProviderFactory hands to the module. No value is kept
 * between calls, so each get() resolves Retrofit and calls the module again.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.AliOssConfigAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideAliOssConfigApiFactory implements Factory<AliOssConfigAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideAliOssConfigApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AliOssConfigAPI provideAliOssConfigApi(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAliOssConfigApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAliOssConfigApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideAliOssConfigApiFactory(module, retrofitProvider);
  }

  public static AliOssConfigAPI proxyProvideAliOssConfigApi(DataModule instance,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved from the provider on every call, so whether callers share one instance
    // depends on the provider passed to create.
    return provideAliOssConfigApi(instance, retrofitProvider.get());
  }

  @Override
  public AliOssConfigAPI get() {
    return proxyProvideAliOssConfigApi(module, retrofitProvider);
  }
}
