/*
 * Supplies CouponAndPointAPI by resolving Retrofit and passing it to
 * DataModule.provideCouponAndPointApi. get() delegates to proxyProvideCouponAndPointApi, which
 * resolves the Retrofit provider and then calls provideCouponAndPointApi for the module call and
 * null check. Nothing is cached in this class, so every get() builds its result through the module
 * again.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.CouponAndPointAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideCouponAndPointApiFactory implements Factory<CouponAndPointAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideCouponAndPointApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CouponAndPointAPI provideCouponAndPointApi(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCouponAndPointApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCouponAndPointApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideCouponAndPointApiFactory(module, retrofitProvider);
  }

  public static CouponAndPointAPI proxyProvideCouponAndPointApi(DataModule instance,
      Provider<Retrofit> retrofitProvider) {
    // If the Retrofit provider throws, the exception passes straight through and the module is not
    // called.
    return provideCouponAndPointApi(instance, retrofitProvider.get());
  }

  @Override
  public CouponAndPointAPI get() {
    return proxyProvideCouponAndPointApi(module, retrofitProvider);
  }
}
