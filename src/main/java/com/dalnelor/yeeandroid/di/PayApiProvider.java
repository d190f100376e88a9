/*
 * Supplies a PayAPI to the Dagger graph by passing a Retrofit from the stored provider to
 * DataModule.providePayApi. get(), provideInstance and the proxy method form that chain in that
 * order.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.PayAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PayApiProvider implements Factory<PayAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PayApiProvider(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayAPI get() {
    return provideInstance(module, retrofitProvider);
  }

  public static PayAPI provideInstance(DataModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidePayApi(module, retrofitProvider.get());
  }

  public static PayApiProvider create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new PayApiProvider(module, retrofitProvider);
  }

  public static PayAPI proxyProvidePayApi(DataModule instance, Retrofit retrofit) {
    // A null PayAPI from the module becomes a NullPointerException with this message rather than a
    // null dependency.
    return Preconditions.checkNotNull(instance.providePayApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
