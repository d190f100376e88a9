/*
 * Builds UsersRepository objects for dependency injection from two providers: one for the network
 * data source and one for the Room data source. get() forwards both stored providers to
 * provideInstance, which takes one object from each and constructs a new repository on each call.
 * create wraps the providers in a factory, and newUsersRepository builds from two data sources
 * that already exist.
 */
package com.dalnelor.data.domain.users;

import com.dalnelor.data.domain.users.networkdatasource.UsersNetworkDataSource;
import com.dalnelor.data.domain.users.roomdatasource.UsersRoomDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersRepository_Factory implements Factory<UsersRepository> {
  private final Provider<UsersNetworkDataSource> usersNetworkDataSourceProvider;

  /**
   * Despite the word Realm in its name, this field holds the provider for the Room data source.
   */
  private final Provider<UsersRoomDataSource> usersRealmDataSourceProvider;

  public UsersRepository_Factory(
      Provider<UsersNetworkDataSource> usersNetworkDataSourceProvider,
      Provider<UsersRoomDataSource> usersRealmDataSourceProvider) {
    this.usersNetworkDataSourceProvider = usersNetworkDataSourceProvider;
    this.usersRealmDataSourceProvider = usersRealmDataSourceProvider;
  }

  @Override
  public UsersRepository get() {
    return provideInstance(usersNetworkDataSourceProvider, usersRealmDataSourceProvider);
  }

  public static UsersRepository provideInstance(
      Provider<UsersNetworkDataSource> usersNetworkDataSourceProvider,
      Provider<UsersRoomDataSource> usersRealmDataSourceProvider) {
    // Arguments keep the constructor's order: network source first, then Room source.
    return new UsersRepository(usersNetworkDataSourceProvider.get(), usersRealmDataSourceProvider.get());
  }

  public static UsersRepository_Factory create(
      Provider<UsersNetworkDataSource> usersNetworkDataSourceProvider,
      Provider<UsersRoomDataSource> usersRealmDataSourceProvider) {
    return new UsersRepository_Factory(usersNetworkDataSourceProvider, usersRealmDataSourceProvider);
  }

  public static UsersRepository newUsersRepository(UsersNetworkDataSource usersNetworkDataSource,
      UsersRoomDataSource usersRoomDataSource) {
    return new UsersRepository(usersNetworkDataSource, usersRoomDataSource);
  }
}
