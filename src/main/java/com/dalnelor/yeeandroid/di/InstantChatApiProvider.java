/*
 * Supplies an InstantChatAPI to the Dagger graph by passing a Retrofit instance to
 * DataModule.provideInstantChatApi. Both get() and the static provideInstance pull a Retrofit from
 * the held provider on every call. They hand it to the proxy method, which rejects a null result.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.InstantChatAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class InstantChatApiProvider implements Factory<InstantChatAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InstantChatApiProvider(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstantChatAPI get() {
    return provideInstance(module, retrofitProvider);
  }

  public static InstantChatAPI provideInstance(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched at call time, not at construction, so each get() uses whatever the
    // provider returns at that moment.
    return proxyProvideInstantChatApi(module, retrofitProvider.get());
  }

  public static InstantChatApiProvider create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InstantChatApiProvider(module, retrofitProvider);
  }

  public static InstantChatAPI proxyProvideInstantChatApi(DataModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideInstantChatApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
