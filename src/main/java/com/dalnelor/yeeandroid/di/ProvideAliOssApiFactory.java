/*
 * Supplies AliOssAPI by resolving an Application and an AliOssSignerProvider from their providers
 * and passing both to DataModule.provideAliOssApi. Among the factories here, the signer provider
 * is built from an AliOssConfigAPI, which is itself built from Retrofit. One get() here can
 * therefore run that whole chain unless the providers passed in cache. This class stores nothing,
 * so each get() resolves both inputs and calls the module again.
 */
package com.dalnelor.yeeandroid.di;

import android.app.Application;

import com.dalnelor.data.network.AliOssAPI;
import com.dalnelor.data.network.AliOssSignerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAliOssApiFactory implements Factory<AliOssAPI> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AliOssSignerProvider> signerProviderProvider;

  public ProvideAliOssApiFactory(DataModule module, Provider<Application> applicationProvider,
      Provider<AliOssSignerProvider> signerProviderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.signerProviderProvider = signerProviderProvider;
  }

  public static AliOssAPI provideAliOssApi(DataModule instance, Application application,
      AliOssSignerProvider signerProvider) {
    return Preconditions.checkNotNull(instance.provideAliOssApi(application, signerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAliOssApiFactory create(DataModule module,
      Provider<Application> applicationProvider,
      Provider<AliOssSignerProvider> signerProviderProvider) {
    return new ProvideAliOssApiFactory(module, applicationProvider, signerProviderProvider);
  }

  public static AliOssAPI proxyProvideAliOssApi(DataModule instance,
      Provider<Application> applicationProvider,
      Provider<AliOssSignerProvider> signerProviderProvider) {
    // The application is resolved first and the signer provider second, because Java evaluates
    // arguments left to right.
    return provideAliOssApi(instance, applicationProvider.get(), signerProviderProvider.get());
  }

  @Override
  public AliOssAPI get() {
    return proxyProvideAliOssApi(module, applicationProvider, signerProviderProvider);
  }
}
