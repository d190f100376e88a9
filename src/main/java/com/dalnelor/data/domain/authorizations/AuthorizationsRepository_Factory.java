/*
 * Dagger factory that builds AuthorizationsRepository from a network data source and a Room data
 * source, each taken from its own provider. Dagger can call get on an instance, or generated code
 * can call the static helpers directly.
 */
package com.dalnelor.data.domain.authorizations;

import com.dalnelor.data.domain.authorizations.networkdatasource.AuthorizationsNetworkDataSource;
import com.dalnelor.data.domain.authorizations.roomdatasource.AuthorizationsRoomDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationsRepository_Factory implements Factory<AuthorizationsRepository> {
  private final Provider<AuthorizationsNetworkDataSource> authNetworkDataSourceProvider;

  /**
   * Despite the field name, this holds the provider of the Room-backed source.
   */
  private final Provider<AuthorizationsRoomDataSource> authRealmDataSourceProvider;

  public AuthorizationsRepository_Factory(
      Provider<AuthorizationsNetworkDataSource> authNetworkDataSourceProvider,
      Provider<AuthorizationsRoomDataSource> authRealmDataSourceProvider) {
    this.authNetworkDataSourceProvider = authNetworkDataSourceProvider;
    this.authRealmDataSourceProvider = authRealmDataSourceProvider;
  }

  @Override
  public AuthorizationsRepository get() {
    // Delegates to the static helper, so both paths build the repository the same way.
    return provideInstance(
        authNetworkDataSourceProvider, authRealmDataSourceProvider);
  }

  public static AuthorizationsRepository_Factory create(
      Provider<AuthorizationsNetworkDataSource> authNetworkDataSourceProvider,
      Provider<AuthorizationsRoomDataSource> authRealmDataSourceProvider) {
    return new AuthorizationsRepository_Factory(
        authNetworkDataSourceProvider, authRealmDataSourceProvider);
  }

  public static AuthorizationsRepository provideInstance(
      Provider<AuthorizationsNetworkDataSource> authNetworkDataSourceProvider,
      Provider<AuthorizationsRoomDataSource> authRealmDataSourceProvider) {
    // Resolves both providers on each call and passes the network source first and the Room source
    // second; swapping the order would not compile, because the two types differ.
    return new AuthorizationsRepository(
        authNetworkDataSourceProvider.get(), authRealmDataSourceProvider.get());
  }

  public static AuthorizationsRepository newAuthorizationsRepository(
      AuthorizationsNetworkDataSource authNetworkDataSource,
      AuthorizationsRoomDataSource authRealmDataSource) {
    // Bypasses providers for callers that already hold both sources.
    return new AuthorizationsRepository(authNetworkDataSource, authRealmDataSource);
  }
}
