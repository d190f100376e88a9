/*
 * Supplies AliOssSignerProvider by resolving an AliOssConfigAPI and passing it to
 * DataModule.provideAliOssSignerProvider. It sits between two other factories: it takes the type
 * ProvideAliOssConfigApiFactory supplies, and ProvideAliOssApiFactory takes its output as an
 * input. Each get() resolves the config API again and calls the module anew, and a null result
 * throws NullPointerException.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.AliOssConfigAPI;
import com.dalnelor.data.network.AliOssSignerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAliOssSignerProviderFactory implements Factory<AliOssSignerProvider> {
  private final DataModule module;

  private final Provider<AliOssConfigAPI> configApiProvider;

  public ProvideAliOssSignerProviderFactory(DataModule module,
      Provider<AliOssConfigAPI> configApiProvider) {
    this.module = module;
    this.configApiProvider = configApiProvider;
  }

  public static AliOssSignerProvider provideAliOssSignerProvider(DataModule instance,
      AliOssConfigAPI configApi) {
    return Preconditions.checkNotNull(instance.provideAliOssSignerProvider(configApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAliOssSignerProviderFactory create(DataModule module,
      Provider<AliOssConfigAPI> configApiProvider) {
    return new ProvideAliOssSignerProviderFactory(module, configApiProvider);
  }

  public static AliOssSignerProvider proxyProvideAliOssSignerProvider(DataModule instance,
      Provider<AliOssConfigAPI> configApiProvider) {
    // The config API is taken from its provider at call time, not at construction, so building
    // this factory does no work.
    return provideAliOssSignerProvider(instance, configApiProvider.get());
  }

  @Override
  public AliOssSignerProvider get() {
    return proxyProvideAliOssSignerProvider(module, configApiProvider);
  }
}
