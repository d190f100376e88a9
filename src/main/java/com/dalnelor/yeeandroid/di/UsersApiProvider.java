/*
 * Supplies a UsersAPI to the Dagger graph. get() passes the stored module and Retrofit provider to
 * provideInstance, which resolves the Retrofit on that call. proxyProvideUsersApi then obtains the
 * API from DataModule.provideUsersApi.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.UsersAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class UsersApiProvider implements Factory<UsersAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UsersApiProvider(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersAPI get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UsersAPI provideInstance(DataModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideUsersApi(module, retrofitProvider.get());
  }

  public static UsersApiProvider create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new UsersApiProvider(module, retrofitProvider);
  }

  public static UsersAPI proxyProvideUsersApi(DataModule instance, Retrofit retrofit) {
    // checkNotNull makes a null return from the module fail fast with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideUsersApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
