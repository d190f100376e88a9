/*
 * Supplies SheetDAO by resolving an AppDatabase and asking DataModule.provideSheetDAO for the DAO
 * from it. Its database input is the type ProvideAppDatabaseFactory supplies, read through
 * databaseProvider. Each get() resolves the database and calls the module again with no cache
 * here, and a null DAO throws NullPointerException.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.room.AppDatabase;
import com.dalnelor.data.room.SheetDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSheetDaoFactory implements Factory<SheetDAO> {
  private final DataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ProvideSheetDaoFactory(DataModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static SheetDAO provideSheetDao(DataModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideSheetDAO(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSheetDaoFactory create(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideSheetDaoFactory(module, databaseProvider);
  }

  public static SheetDAO proxyProvideSheetDao(DataModule instance,
      Provider<AppDatabase> databaseProvider) {
    // The database is resolved before the module call, so any work its provider does happens
    // first.
    return provideSheetDao(instance, databaseProvider.get());
  }

  @Override
  public SheetDAO get() {
    return proxyProvideSheetDao(module, databaseProvider);
  }
}
