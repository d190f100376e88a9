/*
 * Supplies the Presentable binding by calling AppModule.provideRequesterPresentable, and
 * YeeRxRequesterFactory takes this type as its one input. get() goes through provideInstance to
 * proxyProvideRxRequesterA, which makes the module call.
 */
package com.dalnelor.yeeandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a com.dortalin.rxrequester.a from provideRequesterPresentable. It needs no inputs and keeps
 * no cache.
 */
public final class RxRequesterAFactory implements Factory<com.dortalin.rxrequester.Presentable> {
  private final AppModule module;

  public RxRequesterAFactory(AppModule module) {
    this.module = module;
  }

  public static RxRequesterAFactory create(AppModule module) {
    return new RxRequesterAFactory(module);
  }

  public static com.dortalin.rxrequester.Presentable provideInstance(AppModule module) {
    return proxyProvideRxRequesterA(module);
  }

  public static com.dortalin.rxrequester.Presentable proxyProvideRxRequesterA(AppModule instance) {
    // A null from the module throws NullPointerException with the message shown, so this binding
    // never yields null to the requester it feeds.
    return Preconditions.checkNotNull(instance.provideRequesterPresentable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.dortalin.rxrequester.Presentable get() {
    return provideInstance(module);
  }
}
