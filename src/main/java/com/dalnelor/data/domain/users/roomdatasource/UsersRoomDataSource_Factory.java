/*
 * Builds UsersRoomDataSource objects for dependency injection from a Provider of UserDAO. get()
 * hands the stored provider to provideInstance, which takes one DAO from it and constructs a new
 * data source on each call. create wraps a provider in a factory, and newUsersRoomDataSource
 * builds directly from an existing DAO.
 */
package com.dalnelor.data.domain.users.roomdatasource;

import com.dalnelor.data.room.UserDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersRoomDataSource_Factory implements Factory<UsersRoomDataSource> {
  private final Provider<UserDAO> userDaoProvider;

  public UsersRoomDataSource_Factory(Provider<UserDAO> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UsersRoomDataSource get() {
    return provideInstance(userDaoProvider);
  }

  public static UsersRoomDataSource provideInstance(Provider<UserDAO> userDaoProvider) {
    return new UsersRoomDataSource(userDaoProvider.get());
  }

  public static UsersRoomDataSource_Factory create(Provider<UserDAO> userDaoProvider) {
    return new UsersRoomDataSource_Factory(userDaoProvider);
  }

  public static UsersRoomDataSource newUsersRoomDataSource(UserDAO userDAO) {
    return new UsersRoomDataSource(userDAO);
  }
}
