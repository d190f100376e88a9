/*
 * Supplies SolutionsAPI by resolving Retrofit and passing it to DataModule.provideSolutionsApi.
 * This class stores only the module and the provider, so each get() resolves Retrofit through the
 * provider and calls the module anew.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.SolutionsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideSolutionsApiFactory implements Factory<SolutionsAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideSolutionsApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static SolutionsAPI provideSolutionsApi(DataModule instance, Retrofit retrofit) {
    // When the module returns null, checkNotNull throws NullPointerException with this message, so
    // this binding never yields null to its caller.
    return Preconditions.checkNotNull(instance.provideSolutionsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSolutionsApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideSolutionsApiFactory(module, retrofitProvider);
  }

  public static SolutionsAPI proxyProvideSolutionsApi(DataModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideSolutionsApi(instance, retrofitProvider.get());
  }

  @Override
  public SolutionsAPI get() {
    return proxyProvideSolutionsApi(module, retrofitProvider);
  }
}
