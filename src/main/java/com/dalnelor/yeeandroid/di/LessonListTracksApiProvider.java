/*
 * Supplies a LessonListTracksAPI to the Dagger graph by calling
 * DataModule.provideLessonListTracksApi with a Retrofit. get() hands the stored module and
 * provider to provideInstance. That method resolves the Retrofit at that moment and passes it to
 * the proxy method.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.LessonListTracksAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LessonListTracksApiProvider implements Factory<LessonListTracksAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LessonListTracksApiProvider(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LessonListTracksAPI get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LessonListTracksAPI provideInstance(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideLessonListTracksApi(module, retrofitProvider.get());
  }

  public static LessonListTracksApiProvider create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LessonListTracksApiProvider(module, retrofitProvider);
  }

  public static LessonListTracksAPI proxyProvideLessonListTracksApi(DataModule instance,
      Retrofit retrofit) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null into dependents.
    return Preconditions.checkNotNull(instance.provideLessonListTracksApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
