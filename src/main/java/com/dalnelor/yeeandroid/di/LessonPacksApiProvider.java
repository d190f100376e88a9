/*
 * Supplies a LessonPacksAPI to the Dagger graph. Each get() resolves a Retrofit from the stored
 * provider through provideInstance. It hands that Retrofit to proxyProvideLessonPacksApi, which
 * calls DataModule.provideLessonPacksApi and rejects a null result.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.LessonPacksAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LessonPacksApiProvider implements Factory<LessonPacksAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LessonPacksApiProvider(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LessonPacksAPI get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LessonPacksAPI provideInstance(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    // Because the Retrofit is resolved here and not in the constructor, the Retrofit binding is
    // not touched until the API is first requested.
    return proxyProvideLessonPacksApi(module, retrofitProvider.get());
  }

  public static LessonPacksApiProvider create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LessonPacksApiProvider(module, retrofitProvider);
  }

  public static LessonPacksAPI proxyProvideLessonPacksApi(DataModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLessonPacksApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
