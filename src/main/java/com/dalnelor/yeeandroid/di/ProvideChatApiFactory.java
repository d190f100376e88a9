/*
 * Supplies ChatAPI by resolving Retrofit from retrofitProvider and passing it to
 * DataModule.provideChatApi. The provider is read only inside proxyProvideChatApi, at call time,
 * so constructing the factory touches neither Retrofit nor the module. No result is stored, and
 * each get() calls the module again.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.ChatAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideChatApiFactory implements Factory<ChatAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideChatApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ChatAPI provideChatApi(DataModule instance, Retrofit retrofit) {
    // A null ChatAPI from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideChatApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideChatApiFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideChatApiFactory(module, retrofitProvider);
  }

  public static ChatAPI proxyProvideChatApi(DataModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideChatApi(instance, retrofitProvider.get());
  }

  @Override
  public ChatAPI get() {
    return proxyProvideChatApi(module, retrofitProvider);
  }
}
