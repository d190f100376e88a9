/*
 * Supplies UserDAO by resolving an AppDatabase and asking DataModule.provideUserDAO for the DAO
 * from it. The factory keeps only the module and the database provider, so each get() resolves the
 * database and calls the module again.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.room.AppDatabase;
import com.dalnelor.data.room.UserDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideUserDaoFactory implements Factory<UserDAO> {
  private final DataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ProvideUserDaoFactory(DataModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static UserDAO provideUserDao(DataModule instance, AppDatabase database) {
    // A null DAO from the module is turned into a NullPointerException with the message shown
    // rather than returned.
    return Preconditions.checkNotNull(instance.provideUserDAO(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideUserDaoFactory create(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideUserDaoFactory(module, databaseProvider);
  }

  public static UserDAO proxyProvideUserDao(DataModule instance,
      Provider<AppDatabase> databaseProvider) {
    return provideUserDao(instance, databaseProvider.get());
  }

  @Override
  public UserDAO get() {
    return proxyProvideUserDao(module, databaseProvider);
  }
}
