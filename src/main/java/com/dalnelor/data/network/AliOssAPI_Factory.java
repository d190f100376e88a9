/*
 * Builds AliOssAPI objects for dependency injection from a Context provider and a provider of the
 * OSS signer. get() forwards both stored providers to provideInstance, which takes one object from
 * each and constructs a new API object on each call. create wraps the providers in a factory, and
 * newAliOssAPI builds directly from objects that already exist.
 */
package com.dalnelor.data.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AliOssAPI_Factory implements Factory<AliOssAPI> {
  private final Provider<Context> contextProvider;

  /**
   * This field is a javax Provider that yields an AliOssSignerProvider, not the signer itself.
   */
  private final Provider<AliOssSignerProvider> signerProvider;

  public AliOssAPI_Factory(Provider<Context> contextProvider, Provider<AliOssSignerProvider> signerProvider) {
    this.contextProvider = contextProvider;
    this.signerProvider = signerProvider;
  }

  @Override
  public AliOssAPI get() {
    return provideInstance(contextProvider, signerProvider);
  }

  public static AliOssAPI provideInstance(Provider<Context> contextProvider,
      Provider<AliOssSignerProvider> signerProvider) {
    return new AliOssAPI(contextProvider.get(), signerProvider.get());
  }

  public static AliOssAPI_Factory create(Provider<Context> contextProvider,
      Provider<AliOssSignerProvider> signerProvider) {
    return new AliOssAPI_Factory(contextProvider, signerProvider);
  }

  public static AliOssAPI newAliOssAPI(Context context, AliOssSignerProvider aliOssSignerProvider) {
    return new AliOssAPI(context, aliOssSignerProvider);
  }
}
