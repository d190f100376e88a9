/*
 * Stateless Dagger factory for SheetsUiEventMapper: one shared factory instance hands out a brand
 * new mapper on every get call, because nothing is cached.
 */
package com.dalnelor.yeeandroid.features.sheets;

import dagger.internal.Factory;

public final class SheetsHelperFactory implements Factory<SheetsUiEventMapper> {
  private static final SheetsHelperFactory INSTANCE = new SheetsHelperFactory();

  public static SheetsHelperFactory getInstance() {
    return INSTANCE;
  }

  public static SheetsUiEventMapper newInstance() {
    return new SheetsUiEventMapper();
  }

  @Override
  public SheetsUiEventMapper get() {
    return newInstance();
  }
}
