/*
 * Builds CaptchasNetworkDataSource instances for Dagger from three providers: request options, a
 * requester and the captchas API. Each get() call reads every provider once and passes the three
 * values to the constructor in that fixed order. Whether instances share those values depends on
 * how the providers are scoped, not on this class.
 */
package com.dalnelor.data.domain.captchas.networkdatasource;

import com.dalnelor.data.network.CaptchasAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the three providers, so the factory is cheap to create and does no work until get()
 * is called.
 */
public final class CaptchasNetworkDataSource_Factory implements Factory<CaptchasNetworkDataSource> {
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<CaptchasAPI> captchasAPIProvider;

  public CaptchasNetworkDataSource_Factory(Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<CaptchasAPI> captchasAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.captchasAPIProvider = captchasAPIProvider;
  }

  public static CaptchasNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<CaptchasAPI> captchasAPIProvider) {
    // Only wraps the providers; nothing is resolved here.
    return new CaptchasNetworkDataSource_Factory(requestOptionsProvider, requesterProvider, captchasAPIProvider);
  }

  /**
   * Takes already resolved values, for callers that obtained the dependencies themselves rather
   * than through providers.
   */
  public static CaptchasNetworkDataSource newCaptchasNetworkDataSource(
      RequestOptions requestOptions, YeeRxRequester requester, CaptchasAPI captchasAPI) {
    return new CaptchasNetworkDataSource(requestOptions, requester, captchasAPI);
  }

  public static CaptchasNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<CaptchasAPI> captchasAPIProvider) {
    // Calls each provider's get() once per instance, so an unscoped provider yields new
    // dependencies for every data source built.
    return new CaptchasNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(), captchasAPIProvider.get());
  }

  @Override
  public CaptchasNetworkDataSource get() {
    // Delegates to provideInstance, so every get() produces a new data source object.
    return provideInstance(requestOptionsProvider, requesterProvider, captchasAPIProvider);
  }
}
