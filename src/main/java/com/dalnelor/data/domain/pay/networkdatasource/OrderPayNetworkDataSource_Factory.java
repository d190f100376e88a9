/*
 * Supplies OrderPayNetworkDataSource objects through Dagger's Factory interface from three
 * providers: request options, the YeeRxRequester and the PayAPI. The constructor only keeps the
 * providers. Each get() hands them to provideInstance, which reads one value from each and builds
 * a new data source. Static create and newOrderPayNetworkDataSource build the factory or the data
 * source directly.
 */
package com.dalnelor.data.domain.pay.networkdatasource;

import com.dalnelor.data.network.PayAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPayNetworkDataSource_Factory implements Factory<OrderPayNetworkDataSource> {
  /**
   * Read again for each data source built, not once per factory.
   */
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<PayAPI> payAPIProvider;

  public OrderPayNetworkDataSource_Factory(Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<PayAPI> payAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.payAPIProvider = payAPIProvider;
  }

  @Override
  public OrderPayNetworkDataSource get() {
    // No instance is kept, so repeated calls give distinct data sources.
    return provideInstance(requestOptionsProvider, requesterProvider, payAPIProvider);
  }

  public static OrderPayNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<PayAPI> payAPIProvider) {
    return new OrderPayNetworkDataSource_Factory(requestOptionsProvider, requesterProvider,
        payAPIProvider);
  }

  public static OrderPayNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<PayAPI> payAPIProvider) {
    // Providers are read in argument order; one that fails stops the build before the later ones
    // are read.
    return new OrderPayNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(),
        payAPIProvider.get());
  }

  /**
   * Builds from ready dependencies, skipping providers.
   */
  public static OrderPayNetworkDataSource newOrderPayNetworkDataSource(
      RequestOptions requestOptions, YeeRxRequester requester, PayAPI payAPI) {
    return new OrderPayNetworkDataSource(requestOptions, requester, payAPI);
  }
}
