/*
 * Supplies SolutionDAO by resolving an AppDatabase and asking DataModule.provideSolutionDAO for
 * the DAO from it. It follows the same path as the other DAO factories here: get(), then the proxy
 * that resolves the database, then the static method that calls the module and rejects a null
 * result. No cache is kept, so each get() repeats all of it.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.room.AppDatabase;
import com.dalnelor.data.room.SolutionDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSolutionDaoFactory implements Factory<SolutionDAO> {
  private final DataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ProvideSolutionDaoFactory(DataModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static SolutionDAO provideSolutionDao(DataModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideSolutionDAO(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSolutionDaoFactory create(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideSolutionDaoFactory(module, databaseProvider);
  }

  public static SolutionDAO proxyProvideSolutionDao(DataModule instance,
      Provider<AppDatabase> databaseProvider) {
    return provideSolutionDao(instance, databaseProvider.get());
  }

  @Override
  public SolutionDAO get() {
    return proxyProvideSolutionDao(module, databaseProvider);
  }
}
