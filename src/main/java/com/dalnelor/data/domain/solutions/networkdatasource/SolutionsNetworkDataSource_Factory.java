/*
 * Supplies SolutionsNetworkDataSource objects built from request options, a YeeRxRequester and a
 * SolutionsAPI. The factory keeps three providers. get routes through provideInstance, which calls
 * each provider once per invocation and passes the results to the constructor, so each get returns
 * a new data source.
 */
package com.dalnelor.data.domain.solutions.networkdatasource;

import com.dalnelor.data.network.SolutionsAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SolutionsNetworkDataSource_Factory implements Factory<SolutionsNetworkDataSource> {
  /**
   * The first two providers have the same types as those the sheets network factory takes. Both
   * data sources are therefore configured by whatever these providers return.
   */
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<SolutionsAPI> solutionsAPIProvider;

  public SolutionsNetworkDataSource_Factory(Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<SolutionsAPI> solutionsAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.solutionsAPIProvider = solutionsAPIProvider;
  }

  @Override
  public SolutionsNetworkDataSource get() {
    return provideInstance(requestOptionsProvider, requesterProvider, solutionsAPIProvider);
  }

  public static SolutionsNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider,
      Provider<SolutionsAPI> solutionsAPIProvider) {
    return new SolutionsNetworkDataSource_Factory(requestOptionsProvider, requesterProvider, solutionsAPIProvider);
  }

  public static SolutionsNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider,
      Provider<SolutionsAPI> solutionsAPIProvider) {
    // The argument order is options, requester, then API, mirroring the constructor. All three
    // types differ, so a reordering would fail to compile.
    return new SolutionsNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(), solutionsAPIProvider.get());
  }

  public static SolutionsNetworkDataSource newSolutionsNetworkDataSource(
      RequestOptions requestOptions, YeeRxRequester requester, SolutionsAPI solutionsAPI) {
    // Skips provider resolution entirely.
    return new SolutionsNetworkDataSource(requestOptions, requester, solutionsAPI);
  }
}
