/*
 * Supplies RemindExitClassroomViewModelMapper objects through one shared, stateless factory. Both
 * get and the static newInstance construct a new mapper on every call.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom;

import dagger.internal.Factory;

public final class RemindExitClassroomStoreFactory implements Factory<RemindExitClassroomViewModelMapper
        > {
  /**
   * Kept as a single instance since it holds no state.
   */
  private static final RemindExitClassroomStoreFactory INSTANCE = new RemindExitClassroomStoreFactory();

  public static RemindExitClassroomStoreFactory getInstance() {
    return INSTANCE;
  }

  public static RemindExitClassroomViewModelMapper newInstance() {
    return new RemindExitClassroomViewModelMapper();
  }

  @Override
  public RemindExitClassroomViewModelMapper get() {
    return newInstance();
  }
}
