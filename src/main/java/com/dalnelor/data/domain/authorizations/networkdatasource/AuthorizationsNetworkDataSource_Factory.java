/*
 * Dagger factory that builds AuthorizationsNetworkDataSource from three providers: request
 * options, the requester and the authorization API. The get method and the static provideInstance
 * follow one path, and newAuthorizationsNetworkDataSource takes ready values.
 */
package com.dalnelor.data.domain.authorizations.networkdatasource;

import com.dalnelor.data.network.AuthorizationsAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationsNetworkDataSource_Factory
    implements Factory<AuthorizationsNetworkDataSource> {
  /**
   * Supplies the request options handed to the data source on each build.
   */
  private final Provider<RequestOptions> requestOptionsProvider;

  /**
   * Supplies the requester object used to run API calls.
   */
  private final Provider<YeeRxRequester> requesterProvider;

  /**
   * Supplies the API interface passed as the third constructor argument.
   */
  private final Provider<AuthorizationsAPI> authorizationsAPIProvider;

  public AuthorizationsNetworkDataSource_Factory(
                                                 Provider<RequestOptions> requestOptionsProvider,
                                                     Provider<YeeRxRequester> requesterProvider,
                                                     Provider<AuthorizationsAPI> authorizationsAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.authorizationsAPIProvider = authorizationsAPIProvider;
  }

  @Override
  public AuthorizationsNetworkDataSource get() {
    // Delegates to the static helper so instance and static paths stay in step.
    return provideInstance(
        requestOptionsProvider, requesterProvider, authorizationsAPIProvider);
  }

  public static AuthorizationsNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider,
      Provider<AuthorizationsAPI> authorizationsAPIProvider) {
    return new AuthorizationsNetworkDataSource_Factory(
        requestOptionsProvider, requesterProvider, authorizationsAPIProvider);
  }

  public static AuthorizationsNetworkDataSource provideInstance(
                                                                    Provider<RequestOptions> requestOptionsProvider,
                                                                    Provider<YeeRxRequester> requesterProvider,
                                                                    Provider<AuthorizationsAPI> authorizationsAPIProvider) {
    // Each provider is resolved anew on every call, in the order options, requester, API, which
    // matches the constructor's parameter order; no instance is cached here.
    return new AuthorizationsNetworkDataSource(
        requestOptionsProvider.get(), requesterProvider.get(), authorizationsAPIProvider.get());
  }

  public static AuthorizationsNetworkDataSource newAuthorizationsNetworkDataSource(
      RequestOptions requestOptions,
      YeeRxRequester requester,
      AuthorizationsAPI authorizationsAPI) {
    // Takes already-built objects, for callers outside the provider graph.
    return new AuthorizationsNetworkDataSource(requestOptions, requester, authorizationsAPI);
  }
}
