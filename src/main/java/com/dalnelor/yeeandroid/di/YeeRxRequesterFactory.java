/*
 * Builds YeeRxRequester by resolving a Presentable from requesterAProvider and passing it to
 * AppModule.provideRxRequester. That Presentable is the type RxRequesterAFactory supplies, so the
 * two factories form a two-step chain from the module. get() goes through
 * proxyProvideYeeRxRequester, which resolves the Presentable, to provideYeeRxRequester, which
 * makes the module call.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.rxrequester.YeeRxRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds YeeRxRequester from a com.dortalin.rxrequester.a taken from requesterAProvider. It keeps no
 * cache, so each get() calls the module again.
 */
public final class YeeRxRequesterFactory implements Factory<YeeRxRequester> {
  private final AppModule module;

  private final Provider<com.dortalin.rxrequester.Presentable> requesterAProvider;

  public YeeRxRequesterFactory(AppModule module,
      Provider<com.dortalin.rxrequester.Presentable> requesterAProvider) {
    this.module = module;
    this.requesterAProvider = requesterAProvider;
  }

  public static YeeRxRequester provideYeeRxRequester(AppModule instance,
      com.dortalin.rxrequester.Presentable requesterA) {
    // The module method called is provideRxRequester, and a null result from it throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideRxRequester(requesterA), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static YeeRxRequesterFactory create(AppModule module,
      Provider<com.dortalin.rxrequester.Presentable> requesterAProvider) {
    return new YeeRxRequesterFactory(module, requesterAProvider);
  }

  public static YeeRxRequester proxyProvideYeeRxRequester(AppModule instance,
      Provider<com.dortalin.rxrequester.Presentable> requesterAProvider) {
    // The Presentable is requested from its provider on every call.
    return provideYeeRxRequester(instance, requesterAProvider.get());
  }

  @Override
  public YeeRxRequester get() {
    return proxyProvideYeeRxRequester(module, requesterAProvider);
  }
}
