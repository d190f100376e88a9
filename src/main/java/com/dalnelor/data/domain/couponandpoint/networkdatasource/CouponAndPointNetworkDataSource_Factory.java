/*
 * Builds CouponAndPointNetworkDataSource instances for Dagger from three providers: request
 * options, a requester and the coupon and point API. Each get() reads every provider once and
 * passes the values to the constructor in that fixed order. Whether instances share those values
 * depends on how the providers are scoped, not on this class.
 */
package com.dalnelor.data.domain.couponandpoint.networkdatasource;

import com.dalnelor.data.network.CouponAndPointAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, so creating the factory resolves nothing.
 */
public final class CouponAndPointNetworkDataSource_Factory implements Factory<CouponAndPointNetworkDataSource> {
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<CouponAndPointAPI> couponAndPointAPIProvider;

  public CouponAndPointNetworkDataSource_Factory(Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<CouponAndPointAPI> couponAndPointAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.couponAndPointAPIProvider = couponAndPointAPIProvider;
  }

  public static CouponAndPointNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<CouponAndPointAPI> couponAndPointAPIProvider) {
    // Only wraps the providers for later use by get().
    return new CouponAndPointNetworkDataSource_Factory(requestOptionsProvider, requesterProvider, couponAndPointAPIProvider);
  }

  /**
   * Takes resolved values, for callers building the data source without providers.
   */
  public static CouponAndPointNetworkDataSource newCouponAndPointNetworkDataSource(
      RequestOptions requestOptions, YeeRxRequester requester, CouponAndPointAPI couponAndPointAPI) {
    return new CouponAndPointNetworkDataSource(requestOptions, requester, couponAndPointAPI);
  }

  public static CouponAndPointNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<CouponAndPointAPI> couponAndPointAPIProvider) {
    // Each provider is resolved once per instance, so unscoped providers give every data source
    // its own requester and API.
    return new CouponAndPointNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(), couponAndPointAPIProvider.get());
  }

  @Override
  public CouponAndPointNetworkDataSource get() {
    // Delegates to provideInstance, producing a new object on each call.
    return provideInstance(requestOptionsProvider, requesterProvider, couponAndPointAPIProvider);
  }
}
