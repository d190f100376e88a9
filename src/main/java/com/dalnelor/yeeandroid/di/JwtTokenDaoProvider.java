/*
 * Supplies a JWTTokenDAO to the Dagger graph by handing the AppDatabase from its provider to
 * DataModule.provideJwtTokenDAO. Each get() goes through provideInstance, which resolves the
 * database on that call. It then goes through the proxy method, which turns a null result into an
 * exception.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.room.AppDatabase;
import com.dalnelor.data.room.JWTTokenDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JwtTokenDaoProvider implements Factory<JWTTokenDAO> {
  private final DataModule module;

  private final Provider<AppDatabase> databaseProvider;

  public JwtTokenDaoProvider(DataModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public JWTTokenDAO get() {
    return provideInstance(module, databaseProvider);
  }

  public static JWTTokenDAO provideInstance(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    return proxyProvideJwtTokenDao(module, databaseProvider.get());
  }

  public static JwtTokenDaoProvider create(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new JwtTokenDaoProvider(module, databaseProvider);
  }

  public static JWTTokenDAO proxyProvideJwtTokenDao(DataModule instance, AppDatabase database) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNull(instance.provideJwtTokenDAO(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
