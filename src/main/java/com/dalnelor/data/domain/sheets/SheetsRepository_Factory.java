/*
 * Builds SheetsRepository objects for dependency injection by taking a network data source and a
 * Room data source from two providers and passing both to the constructor. create only stores the
 * providers, and nothing is built until get, which forwards to provideInstance. provideInstance
 * resolves both providers at that moment, so every get call yields a new repository.
 */
package com.dalnelor.data.domain.sheets;

import com.dalnelor.data.domain.sheets.networkdatasource.SheetsNetworkDataSource;
import com.dalnelor.data.domain.sheets.roomdatasource.SheetsRoomDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SheetsRepository_Factory implements Factory<SheetsRepository> {
  private final Provider<SheetsNetworkDataSource> sheetsNetworkDataSourceProvider;

  private final Provider<SheetsRoomDataSource> sheetsRoomDataSourceProvider;

  public SheetsRepository_Factory(Provider<SheetsNetworkDataSource> sheetsNetworkDataSourceProvider,
      Provider<SheetsRoomDataSource> sheetsRoomDataSourceProvider) {
    this.sheetsNetworkDataSourceProvider = sheetsNetworkDataSourceProvider;
    this.sheetsRoomDataSourceProvider = sheetsRoomDataSourceProvider;
  }

  @Override
  public SheetsRepository get() {
    return provideInstance(sheetsNetworkDataSourceProvider, sheetsRoomDataSourceProvider);
  }

  public static SheetsRepository_Factory create(
      Provider<SheetsNetworkDataSource> sheetsNetworkDataSourceProvider,
      Provider<SheetsRoomDataSource> sheetsRoomDataSourceProvider) {
    return new SheetsRepository_Factory(sheetsNetworkDataSourceProvider, sheetsRoomDataSourceProvider);
  }

  public static SheetsRepository provideInstance(
      Provider<SheetsNetworkDataSource> sheetsNetworkDataSourceProvider,
      Provider<SheetsRoomDataSource> sheetsRoomDataSourceProvider) {
    // The network provider is resolved before the Room provider, matching the constructor's
    // argument order. Each call asks both providers again, so whether two repositories share a
    // data source depends only on how those providers are scoped.
    return new SheetsRepository(sheetsNetworkDataSourceProvider.get(), sheetsRoomDataSourceProvider.get());
  }

  public static SheetsRepository newSheetsRepository(
      SheetsNetworkDataSource sheetsNetworkDataSource, SheetsRoomDataSource sheetsRoomDataSource) {
    // Builds from instances the caller already holds, so no provider lookup or scoping applies
    // here.
    return new SheetsRepository(sheetsNetworkDataSource, sheetsRoomDataSource);
  }
}
