/*
 * Stateless Dagger factory for StudentInfoViewModelMapper: one shared factory instance returns a
 * brand new mapper from every get call, since nothing is cached.
 */
package com.dalnelor.yeeandroid.features.studentinfo;

import dagger.internal.Factory;

public final class StudentInfoRouterFactory implements Factory<StudentInfoViewModelMapper> {
  private static final StudentInfoRouterFactory INSTANCE = new StudentInfoRouterFactory();

  public static StudentInfoRouterFactory getInstance() {
    return INSTANCE;
  }

  public static StudentInfoViewModelMapper newInstance() {
    return new StudentInfoViewModelMapper();
  }

  @Override
  public StudentInfoViewModelMapper get() {
    return newInstance();
  }
}
