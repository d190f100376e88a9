/*
 * Supplies UiEventMapper objects through one shared, stateless factory. The static newInstance and
 * get both build a new mapper on every call.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson;

import dagger.internal.Factory;

public final class ReportAfterLessonServiceFactory implements Factory<UiEventMapper> {
  private static final ReportAfterLessonServiceFactory INSTANCE = new ReportAfterLessonServiceFactory();

  public static ReportAfterLessonServiceFactory getInstance() {
    return INSTANCE;
  }

  public static UiEventMapper newInstance() {
    return new UiEventMapper();
  }

  @Override
  public UiEventMapper get() {
    return newInstance();
  }
}
