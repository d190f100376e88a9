/*
 * Supplies CoursewaresAPI by resolving Retrofit and giving it to DataModule.provideCoursewaresApi.
 * It shares no state with other factories; its only links are the module and the Retrofit provider
 * passed to create or the constructor. Each get() resolves Retrofit anew and calls the module,
 * with no caching.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.CoursewaresAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideCoursewaresApiFactory implements Factory<CoursewaresAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideCoursewaresApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CoursewaresAPI provideCoursewaresApi(DataModule instance, Retrofit retrofit) {
    // The null check turns a null module result into a NullPointerException carrying the message
    // shown.
    return Preconditions.checkNotNull(instance.provideCoursewaresApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCoursewaresApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideCoursewaresApiFactory(module, retrofitProvider);
  }

  public static CoursewaresAPI proxyProvideCoursewaresApi(DataModule instance,
      Provider<Retrofit> retrofitProvider) {
    return provideCoursewaresApi(instance, retrofitProvider.get());
  }

  @Override
  public CoursewaresAPI get() {
    return proxyProvideCoursewaresApi(module, retrofitProvider);
  }
}
