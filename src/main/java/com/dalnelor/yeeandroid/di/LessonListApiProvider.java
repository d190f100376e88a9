/*
 * Supplies a LessonListAPI to the Dagger graph. get() routes through provideInstance, which pulls
 * a Retrofit from the stored provider, and then through proxyProvideLessonListApi, which asks
 * DataModule.provideLessonListApi for the API and refuses a null.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.LessonListAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LessonListApiProvider implements Factory<LessonListAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LessonListApiProvider(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LessonListAPI get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LessonListAPI provideInstance(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is resolved on every call rather than captured once, so this factory holds only
    // the module and the provider.
    return proxyProvideLessonListApi(module, retrofitProvider.get());
  }

  public static LessonListApiProvider create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LessonListApiProvider(module, retrofitProvider);
  }

  public static LessonListAPI proxyProvideLessonListApi(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLessonListApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
