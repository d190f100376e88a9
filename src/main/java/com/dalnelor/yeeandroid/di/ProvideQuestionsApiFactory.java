/*
 * Supplies QuestionsAPI by resolving Retrofit and passing it to DataModule.provideQuestionsApi,
 * rejecting null with NullPointerException. Callers can enter with a module and a provider,
 * through create or proxyProvideQuestionsApi, or with a ready Retrofit through
 * provideQuestionsApi. Each get() takes the proxy path and repeats the module call, as nothing is
 * cached.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.network.QuestionsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideQuestionsApiFactory implements Factory<QuestionsAPI> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideQuestionsApiFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static QuestionsAPI provideQuestionsApi(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideQuestionsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideQuestionsApiFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideQuestionsApiFactory(module, retrofitProvider);
  }

  public static QuestionsAPI proxyProvideQuestionsApi(DataModule instance,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched on every call, so any reuse of one instance depends on the provider
    // passed in.
    return provideQuestionsApi(instance, retrofitProvider.get());
  }

  @Override
  public QuestionsAPI get() {
    return proxyProvideQuestionsApi(module, retrofitProvider);
  }
}
