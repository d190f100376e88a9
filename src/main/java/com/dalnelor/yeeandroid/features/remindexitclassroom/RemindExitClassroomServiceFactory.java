/*
 * Supplies RemindExitClassroomEventMapper objects through one shared, stateless factory. Each get
 * call delegates to newInstance, so every call returns a newly constructed mapper.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom;

import dagger.internal.Factory;

public final class RemindExitClassroomServiceFactory implements Factory<RemindExitClassroomEventMapper> {
  /**
   * One instance is enough because the factory keeps no fields.
   */
  private static final RemindExitClassroomServiceFactory INSTANCE = new RemindExitClassroomServiceFactory();

  public static RemindExitClassroomServiceFactory getInstance() {
    return INSTANCE;
  }

  public static RemindExitClassroomEventMapper newInstance() {
    return new RemindExitClassroomEventMapper();
  }

  @Override
  public RemindExitClassroomEventMapper get() {
    return newInstance();
  }
}
