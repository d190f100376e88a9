/*
 * Builds UsersNetworkDataSource objects for dependency injection from three providers: request
 * options, the YeeRxRequester and the UsersAPI. get() forwards all three stored providers to
 * provideInstance, which takes one object from each and constructs a new data source on each call.
 * create wraps the providers in a factory, and newUsersNetworkDataSource takes the three
 * dependencies directly when they already exist.
 */
package com.dalnelor.data.domain.users.networkdatasource;

import com.dalnelor.data.network.UsersAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersNetworkDataSource_Factory implements Factory<UsersNetworkDataSource> {
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<UsersAPI> usersAPIProvider;

  public UsersNetworkDataSource_Factory(
      Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider,
      Provider<UsersAPI> usersAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.usersAPIProvider = usersAPIProvider;
  }

  @Override
  public UsersNetworkDataSource get() {
    return provideInstance(requestOptionsProvider, requesterProvider, usersAPIProvider);
  }

  public static UsersNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider,
      Provider<UsersAPI> usersAPIProvider) {
    // The providers are queried left to right, in the same order as the constructor's parameters:
    // options, then requester, then API.
    return new UsersNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(), usersAPIProvider.get());
  }

  public static UsersNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider,
      Provider<UsersAPI> usersAPIProvider) {
    return new UsersNetworkDataSource_Factory(requestOptionsProvider, requesterProvider, usersAPIProvider);
  }

  public static UsersNetworkDataSource newUsersNetworkDataSource(RequestOptions requestOptions,
      YeeRxRequester requester, UsersAPI usersAPI) {
    return new UsersNetworkDataSource(requestOptions, requester, usersAPI);
  }
}
