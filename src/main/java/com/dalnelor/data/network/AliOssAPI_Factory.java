package com.dalnelor.data.network;

import android.content.Context;

import g.a.c;

import i.a.a;

/**
 * Builds AliOssAPI from a Context and a signer provider; each get() reads both holders and
 * constructs a new API object.
 */
public final class AliOssAPI_Factory implements c<AliOssAPI> {
  private final a<Context> contextProvider;

  private final a<AliOssSignerProvider> signerProvider;

  public AliOssAPI_Factory(a<Context> contextProvider, a<AliOssSignerProvider> signerProvider) {
    this.contextProvider = contextProvider;
    this.signerProvider = signerProvider;
  }

  @Override
  public AliOssAPI get() {
    return provideInstance(contextProvider, signerProvider);
  }

  public static AliOssAPI provideInstance(a<Context> contextProvider,
      a<AliOssSignerProvider> signerProvider) {
    // Context comes first and the signer second, as the AliOssAPI constructor expects.
    return new AliOssAPI(contextProvider.get(), signerProvider.get());
  }

  public static AliOssAPI_Factory create(a<Context> contextProvider,
      a<AliOssSignerProvider> signerProvider) {
    return new AliOssAPI_Factory(contextProvider, signerProvider);
  }

  public static AliOssAPI newAliOssAPI(Context context, AliOssSignerProvider aliOssSignerProvider) {
    return new AliOssAPI(context, aliOssSignerProvider);
  }
}
