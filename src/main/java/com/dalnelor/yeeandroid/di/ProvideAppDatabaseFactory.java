/*
 * Supplies AppDatabase by passing the Application from applicationProvider to
 * DataModule.provideAppDatabase. The same type is the input to the sheet, solution, track and user
 * DAO factories, each of which asks the module for its DAO from the database. This class caches
 * nothing, so each get() asks the module for a database again unless the provider wrapping it is
 * scoped.
 */
package com.dalnelor.yeeandroid.di;

import android.app.Application;

import com.dalnelor.data.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public ProvideAppDatabaseFactory(DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppDatabase provideAppDatabase(DataModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAppDatabaseFactory create(DataModule module,
      Provider<Application> applicationProvider) {
    return new ProvideAppDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase proxyProvideAppDatabase(DataModule instance,
      Provider<Application> applicationProvider) {
    return provideAppDatabase(instance, applicationProvider.get());
  }

  @Override
  public AppDatabase get() {
    return proxyProvideAppDatabase(module, applicationProvider);
  }
}
