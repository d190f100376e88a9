package com.dalnelor.data.domain.users.networkdatasource;

import com.dalnelor.data.network.UsersAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.b;

import g.a.c;

import i.a.a;

/**
 * Builds UsersNetworkDataSource from three holders; each get() reads all three again and returns a
 * new instance.
 */
public final class UsersNetworkDataSource_Factory implements c<UsersNetworkDataSource> {
  private final a<b> requestOptionsProvider;

  private final a<YeeRxRequester> requesterProvider;

  private final a<UsersAPI> usersAPIProvider;

  public UsersNetworkDataSource_Factory(
      a<b> requestOptionsProvider,
      a<YeeRxRequester> requesterProvider,
      a<UsersAPI> usersAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.usersAPIProvider = usersAPIProvider;
  }

  @Override
  public UsersNetworkDataSource get() {
    return provideInstance(requestOptionsProvider, requesterProvider, usersAPIProvider);
  }

  public static UsersNetworkDataSource provideInstance(
      a<b> requestOptionsProvider,
      a<YeeRxRequester> requesterProvider,
      a<UsersAPI> usersAPIProvider) {
    // Arguments go in constructor order: request options, requester, then API. Keep this in step
    // with the UsersNetworkDataSource constructor.
    return new UsersNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(), usersAPIProvider.get());
  }

  public static UsersNetworkDataSource_Factory create(
      a<b> requestOptionsProvider,
      a<YeeRxRequester> requesterProvider,
      a<UsersAPI> usersAPIProvider) {
    return new UsersNetworkDataSource_Factory(requestOptionsProvider, requesterProvider, usersAPIProvider);
  }

  public static UsersNetworkDataSource newUsersNetworkDataSource(b requestOptions,
      YeeRxRequester requester, UsersAPI usersAPI) {
    return new UsersNetworkDataSource(requestOptions, requester, usersAPI);
  }
}
