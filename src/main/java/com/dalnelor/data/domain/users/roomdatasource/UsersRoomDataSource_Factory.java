package com.dalnelor.data.domain.users.roomdatasource;

import com.dalnelor.data.room.UserDAO;

import g.a.c;

import i.a.a;

/**
 * Builds UsersRoomDataSource around a UserDAO; every get() reads the holder and creates a new data
 * source.
 */
public final class UsersRoomDataSource_Factory implements c<UsersRoomDataSource> {
  private final a<UserDAO> userDaoProvider;

  public UsersRoomDataSource_Factory(a<UserDAO> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UsersRoomDataSource get() {
    return provideInstance(userDaoProvider);
  }

  public static UsersRoomDataSource provideInstance(a<UserDAO> userDaoProvider) {
    return new UsersRoomDataSource(userDaoProvider.get());
  }

  public static UsersRoomDataSource_Factory create(a<UserDAO> userDaoProvider) {
    return new UsersRoomDataSource_Factory(userDaoProvider);
  }

  /**
   * For callers that already hold a UserDAO.
   */
  public static UsersRoomDataSource newUsersRoomDataSource(UserDAO userDAO) {
    return new UsersRoomDataSource(userDAO);
  }
}
