/*
 * Supplies TrackDAO by resolving an AppDatabase from databaseProvider and calling
 * DataModule.provideTrackDAO with it. The database reaches this class only through the provider,
 * so the factory holds no database of its own. Each get() resolves the database and calls the
 * module again, and a null DAO throws NullPointerException.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.room.AppDatabase;
import com.dalnelor.data.room.TrackDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTrackDaoFactory implements Factory<TrackDAO> {
  private final DataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ProvideTrackDaoFactory(DataModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static TrackDAO provideTrackDao(DataModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideTrackDAO(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideTrackDaoFactory create(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideTrackDaoFactory(module, databaseProvider);
  }

  public static TrackDAO proxyProvideTrackDao(DataModule instance,
      Provider<AppDatabase> databaseProvider) {
    // Repeated get() calls reuse one database only if the provider passed in does.
    return provideTrackDao(instance, databaseProvider.get());
  }

  @Override
  public TrackDAO get() {
    return proxyProvideTrackDao(module, databaseProvider);
  }
}
