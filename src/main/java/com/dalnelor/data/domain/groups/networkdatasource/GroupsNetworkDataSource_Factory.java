/*
 * Creates GroupsNetworkDataSource objects for Dagger from providers of request options, a
 * YeeRxRequester and a GroupsAPI. create wraps the three providers in a factory. Each get then
 * goes through provideInstance, which calls get on every provider in constructor order and builds
 * a fresh data source, so two calls give two distinct objects.
 */
package com.dalnelor.data.domain.groups.networkdatasource;

import com.dalnelor.data.network.GroupsAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsNetworkDataSource_Factory implements Factory<GroupsNetworkDataSource> {
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<GroupsAPI> groupsAPIProvider;

  public GroupsNetworkDataSource_Factory(Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<GroupsAPI> groupsAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.groupsAPIProvider = groupsAPIProvider;
  }

  /**
   * No memoization here; any single-instance behaviour has to come from a scoping wrapper around
   * this factory.
   */
  @Override
  public GroupsNetworkDataSource get() {
    return provideInstance(requestOptionsProvider, requesterProvider, groupsAPIProvider);
  }

  public static GroupsNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<GroupsAPI> groupsAPIProvider) {
    return new GroupsNetworkDataSource_Factory(requestOptionsProvider, requesterProvider, groupsAPIProvider);
  }

  /**
   * Direct constructor path for already-resolved dependencies, with argument order matching the
   * constructor.
   */
  public static GroupsNetworkDataSource newGroupsNetworkDataSource(RequestOptions requestOptions,
      YeeRxRequester requester, GroupsAPI groupsAPI) {
    return new GroupsNetworkDataSource(requestOptions, requester, groupsAPI);
  }

  /**
   * Resolves each provider exactly once per call, in the order options, requester, API.
   */
  public static GroupsNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<GroupsAPI> groupsAPIProvider) {
    return new GroupsNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(), groupsAPIProvider.get());
  }
}
