/*
 * Stateless Dagger Factory for SchoolNewsMapper. create always returns the single shared factory,
 * and each get call builds a new mapper.
 */
package com.dalnelor.yeeandroid.features.selectschool;

import dagger.internal.Factory;

public final class SelectSchoolViewModelFactory implements Factory<SchoolNewsMapper> {
  private static final SelectSchoolViewModelFactory INSTANCE = new SelectSchoolViewModelFactory();

  public static SelectSchoolViewModelFactory create() {
    return INSTANCE;
  }

  public static SchoolNewsMapper newInstance() {
    return new SchoolNewsMapper();
  }

  @Override
  public SchoolNewsMapper get() {
    return newInstance();
  }
}
