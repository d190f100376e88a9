/*
 * Supplies the RequestOptions binding by calling AppModule.provideRequestOptions, and none of the
 * factories here take it as an input. get() passes through provideInstance to
 * proxyProvideRxRequesterB, which makes the module call.
 */
package com.dalnelor.yeeandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a com.dortalin.rxrequester.b from provideRequestOptions. It needs no inputs and keeps no
 * cache.
 */
public final class RxRequesterBFactory implements Factory<com.dortalin.rxrequester.RequestOptions> {
  private final AppModule module;

  public RxRequesterBFactory(AppModule module) {
    this.module = module;
  }

  public static RxRequesterBFactory create(AppModule module) {
    return new RxRequesterBFactory(module);
  }

  public static com.dortalin.rxrequester.RequestOptions provideInstance(AppModule module) {
    return proxyProvideRxRequesterB(module);
  }

  public static com.dortalin.rxrequester.RequestOptions proxyProvideRxRequesterB(AppModule instance) {
    // The module's result must be non-null; a null throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideRequestOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.dortalin.rxrequester.RequestOptions get() {
    return provideInstance(module);
  }
}
