/*
 * Supplies SolutionsRoomDataSource objects that wrap a SolutionDAO. create stores the DAO
 * provider, and get builds a new data source through provideInstance on every call.
 */
package com.dalnelor.data.domain.solutions.roomdatasource;

import com.dalnelor.data.room.SolutionDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SolutionsRoomDataSource_Factory implements Factory<SolutionsRoomDataSource> {
  private final Provider<SolutionDAO> solutionDAOProvider;

  public SolutionsRoomDataSource_Factory(Provider<SolutionDAO> solutionDAOProvider) {
    this.solutionDAOProvider = solutionDAOProvider;
  }

  @Override
  public SolutionsRoomDataSource get() {
    return provideInstance(solutionDAOProvider);
  }

  public static SolutionsRoomDataSource_Factory create(
      Provider<SolutionDAO> solutionDAOProvider) {
    return new SolutionsRoomDataSource_Factory(solutionDAOProvider);
  }

  public static SolutionsRoomDataSource provideInstance(
      Provider<SolutionDAO> solutionDAOProvider) {
    // The DAO is obtained at this moment, so a failure in its provider surfaces from get rather
    // than from create.
    return new SolutionsRoomDataSource(solutionDAOProvider.get());
  }

  public static SolutionsRoomDataSource newSolutionsRoomDataSource(SolutionDAO solutionDAO) {
    return new SolutionsRoomDataSource(solutionDAO);
  }
}
