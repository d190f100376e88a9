/*
 * Supplies AuthorizationsAPI by resolving Retrofit and passing it to
 * DataModule.provideAuthorizationsApi. The call runs from get() to proxyProvideAuthorizationsApi,
 * which resolves Retrofit, and then to provideAuthorizationsApi, which rejects a null result. Only
 * the module and provider are kept, so each get() repeats the whole path.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.AuthorizationsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideAuthorizationsApiFactory implements Factory<AuthorizationsAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideAuthorizationsApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Callers that already hold a Retrofit can call this static method directly and skip the
   * provider lookup.
   */
  public static AuthorizationsAPI provideAuthorizationsApi(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAuthorizationsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAuthorizationsApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideAuthorizationsApiFactory(module, retrofitProvider);
  }

  public static AuthorizationsAPI proxyProvideAuthorizationsApi(DataModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideAuthorizationsApi(instance, retrofitProvider.get());
  }

  @Override
  public AuthorizationsAPI get() {
    return proxyProvideAuthorizationsApi(module, retrofitProvider);
  }
}
