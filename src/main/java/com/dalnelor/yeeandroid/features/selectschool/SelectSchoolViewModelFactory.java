package com.dalnelor.yeeandroid.features.selectschool;

import g.a.c;

/**
 * One shared factory instance, but every get() returns a new SchoolNewsMapper.
 */
public final class SelectSchoolViewModelFactory implements c<SchoolNewsMapper> {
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
