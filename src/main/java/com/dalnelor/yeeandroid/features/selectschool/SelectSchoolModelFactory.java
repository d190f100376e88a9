/*
 * Stateless Dagger Factory for SelectSchoolViewModelMapper. create always hands out one shared
 * factory, but every get or newInstance call builds a new mapper.
 */
package com.dalnelor.yeeandroid.features.selectschool;

import dagger.internal.Factory;

public final class SelectSchoolModelFactory implements Factory<SelectSchoolViewModelMapper> {
  private static final SelectSchoolModelFactory INSTANCE = new SelectSchoolModelFactory();

  public static SelectSchoolModelFactory create() {
    return INSTANCE;
  }

  public static SelectSchoolViewModelMapper newInstance() {
    return new SelectSchoolViewModelMapper();
  }

  @Override
  public SelectSchoolViewModelMapper get() {
    return newInstance();
  }
}
