/*
 * Builds SolutionsRepository objects from a network data source provider and a Room data source
 * provider. create only stores the two providers. get forwards to provideInstance, which resolves
 * both at call time and passes them to the constructor, so repeated get calls return distinct
 * repositories.
 */
package com.dalnelor.data.domain.solutions;

import com.dalnelor.data.domain.solutions.networkdatasource.SolutionsNetworkDataSource;
import com.dalnelor.data.domain.solutions.roomdatasource.SolutionsRoomDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SolutionsRepository_Factory implements Factory<SolutionsRepository> {
  /**
   * The data source is held as a provider rather than an instance, so it is only obtained when a
   * repository is built.
   */
  private final Provider<SolutionsNetworkDataSource> solutionsNetworkDataSourceProvider;

  private final Provider<SolutionsRoomDataSource> solutionsRoomDataSourceProvider;

  public SolutionsRepository_Factory(
      Provider<SolutionsNetworkDataSource> solutionsNetworkDataSourceProvider,
      Provider<SolutionsRoomDataSource> solutionsRoomDataSourceProvider) {
    this.solutionsNetworkDataSourceProvider = solutionsNetworkDataSourceProvider;
    this.solutionsRoomDataSourceProvider = solutionsRoomDataSourceProvider;
  }

  @Override
  public SolutionsRepository get() {
    return provideInstance(solutionsNetworkDataSourceProvider, solutionsRoomDataSourceProvider);
  }

  public static SolutionsRepository_Factory create(
      Provider<SolutionsNetworkDataSource> solutionsNetworkDataSourceProvider,
      Provider<SolutionsRoomDataSource> solutionsRoomDataSourceProvider) {
    return new SolutionsRepository_Factory(solutionsNetworkDataSourceProvider, solutionsRoomDataSourceProvider);
  }

  public static SolutionsRepository provideInstance(
      Provider<SolutionsNetworkDataSource> solutionsNetworkDataSourceProvider,
      Provider<SolutionsRoomDataSource> solutionsRoomDataSourceProvider) {
    // The network source is fetched first, then the Room source, matching the constructor's
    // parameter order. An exception from either provider propagates out of get, and no repository
    // is built.
    return new SolutionsRepository(solutionsNetworkDataSourceProvider.get(), solutionsRoomDataSourceProvider.get());
  }

  public static SolutionsRepository newSolutionsRepository(
      SolutionsNetworkDataSource solutionsNetworkDataSource,
      SolutionsRoomDataSource solutionsRoomDataSource) {
    // Constructs directly from ready instances without consulting any provider.
    return new SolutionsRepository(solutionsNetworkDataSource, solutionsRoomDataSource);
  }
}
