/*
 * Supplies SheetsRoomDataSource objects that wrap a SheetDAO. create stores the DAO provider, and
 * get resolves it through provideInstance to build a new data source on each call.
 */
package com.dalnelor.data.domain.sheets.roomdatasource;

import com.dalnelor.data.room.SheetDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SheetsRoomDataSource_Factory implements Factory<SheetsRoomDataSource> {
  private final Provider<SheetDAO> sheetsDAOProvider;

  public SheetsRoomDataSource_Factory(Provider<SheetDAO> sheetsDAOProvider) {
    this.sheetsDAOProvider = sheetsDAOProvider;
  }

  @Override
  public SheetsRoomDataSource get() {
    return provideInstance(sheetsDAOProvider);
  }

  public static SheetsRoomDataSource_Factory create(Provider<SheetDAO> sheetsDAOProvider) {
    return new SheetsRoomDataSource_Factory(sheetsDAOProvider);
  }

  public static SheetsRoomDataSource provideInstance(Provider<SheetDAO> sheetsDAOProvider) {
    // The DAO provider is queried on every call, so any sharing of the DAO comes from that
    // provider's scoping, not from this factory.
    return new SheetsRoomDataSource(sheetsDAOProvider.get());
  }

  public static SheetsRoomDataSource newSheetsRoomDataSource(SheetDAO sheetDAO) {
    return new SheetsRoomDataSource(sheetDAO);
  }
}
