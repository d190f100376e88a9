/*
 * Dagger factory that builds AuthorizationsRoomDataSource around a JWTTokenDAO taken from a
 * provider.
 */
package com.dalnelor.data.domain.authorizations.roomdatasource;

import com.dalnelor.data.room.JWTTokenDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationsRoomDataSource_Factory implements Factory<AuthorizationsRoomDataSource> {
  private final Provider<JWTTokenDAO> jwtTokenDAOProvider;

  public AuthorizationsRoomDataSource_Factory(Provider<JWTTokenDAO> jwtTokenDAOProvider) {
    this.jwtTokenDAOProvider = jwtTokenDAOProvider;
  }

  @Override
  public AuthorizationsRoomDataSource get() {
    // Same path as the static helper, which resolves the provider.
    return provideInstance(jwtTokenDAOProvider);
  }

  public static AuthorizationsRoomDataSource_Factory create(
      Provider<JWTTokenDAO> jwtTokenDAOProvider) {
    return new AuthorizationsRoomDataSource_Factory(jwtTokenDAOProvider);
  }

  public static AuthorizationsRoomDataSource provideInstance(Provider<JWTTokenDAO> jwtTokenDAOProvider) {
    // Gets the DAO from the provider on each call, so a new data source is built every time; any
    // sharing depends on how the provider is scoped.
    return new AuthorizationsRoomDataSource(jwtTokenDAOProvider.get());
  }

  public static AuthorizationsRoomDataSource newAuthorizationsRoomDataSource(
      JWTTokenDAO jwtTokenDAO) {
    // Builds from a ready DAO without a provider.
    return new AuthorizationsRoomDataSource(jwtTokenDAO);
  }
}
