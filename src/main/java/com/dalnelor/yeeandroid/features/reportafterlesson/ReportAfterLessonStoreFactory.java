/*
 * Supplies ViewModelMapper objects through one shared, stateless factory. Every get call delegates
 * to newInstance, which constructs a fresh mapper each time.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson;

import dagger.internal.Factory;

public final class ReportAfterLessonStoreFactory implements Factory<ViewModelMapper> {
  private static final ReportAfterLessonStoreFactory INSTANCE = new ReportAfterLessonStoreFactory();

  public static ReportAfterLessonStoreFactory getInstance() {
    return INSTANCE;
  }

  public static ViewModelMapper newInstance() {
    return new ViewModelMapper();
  }

  @Override
  public ViewModelMapper get() {
    return newInstance();
  }
}
