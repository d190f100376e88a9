/*
 * Supplies SheetsNetworkDataSource objects by resolving four providers (request options, a
 * YeeRxRequester, a SheetsAPI and an AliOssAPI) and handing the results to the constructor in that
 * order. The constructor and create only store the providers. get delegates to provideInstance,
 * which calls each provider's get at that moment, so each call builds a new data source.
 */
package com.dalnelor.data.domain.sheets.networkdatasource;

import com.dalnelor.data.network.AliOssAPI;
import com.dalnelor.data.network.SheetsAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SheetsNetworkDataSource_Factory implements Factory<SheetsNetworkDataSource> {
  /**
   * The fields hold providers rather than instances, so no dependency is looked up until get is
   * called.
   */
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<SheetsAPI> sheetsAPIProvider;

  private final Provider<AliOssAPI> aliOssAPIProvider;

  public SheetsNetworkDataSource_Factory(Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<SheetsAPI> sheetsAPIProvider,
      Provider<AliOssAPI> aliOssAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.sheetsAPIProvider = sheetsAPIProvider;
    this.aliOssAPIProvider = aliOssAPIProvider;
  }

  @Override
  public SheetsNetworkDataSource get() {
    return provideInstance(requestOptionsProvider, requesterProvider, sheetsAPIProvider, aliOssAPIProvider);
  }

  public static SheetsNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<SheetsAPI> sheetsAPIProvider,
      Provider<AliOssAPI> aliOssAPIProvider) {
    return new SheetsNetworkDataSource_Factory(requestOptionsProvider, requesterProvider, sheetsAPIProvider, aliOssAPIProvider);
  }

  public static SheetsNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<SheetsAPI> sheetsAPIProvider,
      Provider<AliOssAPI> aliOssAPIProvider) {
    // Arguments follow the constructor's order: options, requester, sheets API, then the object
    // storage API. Each position has a distinct type, so a mismatched order fails to compile
    // instead of wiring the wrong object. An exception from any provider propagates out of get,
    // and no data source is built.
    return new SheetsNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(), sheetsAPIProvider.get(), aliOssAPIProvider.get());
  }

  public static SheetsNetworkDataSource newSheetsNetworkDataSource(RequestOptions requestOptions,
      YeeRxRequester requester, SheetsAPI sheetsAPI, AliOssAPI aliOssAPI) {
    // Takes ready instances directly and bypasses the providers along with any scoping they apply.
    return new SheetsNetworkDataSource(requestOptions, requester, sheetsAPI, aliOssAPI);
  }
}
