/*
 * Supplies a LessonListTrackDAO to the Dagger graph by giving the AppDatabase from its provider to
 * DataModule.provideLessonListTrackDAO. The static methods let the lookup run with or without a
 * factory instance. get() delegates to provideInstance, which resolves the database and calls the
 * proxy method.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.room.AppDatabase;
import com.dalnelor.data.room.LessonListTrackDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LessonListTrackDaoProvider implements Factory<LessonListTrackDAO> {
  private final DataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LessonListTrackDaoProvider(DataModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LessonListTrackDAO get() {
    return provideInstance(module, databaseProvider);
  }

  public static LessonListTrackDAO provideInstance(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    return proxyProvideLessonListTrackDao(module, databaseProvider.get());
  }

  public static LessonListTrackDaoProvider create(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new LessonListTrackDaoProvider(module, databaseProvider);
  }

  public static LessonListTrackDAO proxyProvideLessonListTrackDao(DataModule instance,
      AppDatabase database) {
    // A null DAO from the module raises a NullPointerException with the message below, so
    // dependents never see null.
    return Preconditions.checkNotNull(instance.provideLessonListTrackDAO(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
