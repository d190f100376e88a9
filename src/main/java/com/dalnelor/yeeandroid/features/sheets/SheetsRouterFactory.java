/*
 * Stateless Dagger factory for SheetsViewModelMapper: one shared factory instance returns a new
 * mapper from every get call, since nothing is cached.
 */
package com.dalnelor.yeeandroid.features.sheets;

import dagger.internal.Factory;

public final class SheetsRouterFactory implements Factory<SheetsViewModelMapper> {
  private static final SheetsRouterFactory INSTANCE = new SheetsRouterFactory();

  public static SheetsRouterFactory getInstance() {
    return INSTANCE;
  }

  public static SheetsViewModelMapper newInstance() {
    return new SheetsViewModelMapper();
  }

  @Override
  public SheetsViewModelMapper get() {
    return newInstance();
  }
}
