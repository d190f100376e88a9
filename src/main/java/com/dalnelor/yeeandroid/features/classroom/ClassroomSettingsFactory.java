/*
 * Dagger factory for ClassroomEventMapper, which has no dependencies: getInstance() always hands
 * out the same factory, but each get() or createInstance() call builds a new mapper.
 */
package com.dalnelor.yeeandroid.features.classroom;

import dagger.internal.Factory;

public final class ClassroomSettingsFactory implements Factory<ClassroomEventMapper> {
  private static final ClassroomSettingsFactory INSTANCE = new ClassroomSettingsFactory();

  public static ClassroomSettingsFactory getInstance() {
    return INSTANCE;
  }

  public static ClassroomEventMapper createInstance() {
    return new ClassroomEventMapper();
  }

  @Override
  public ClassroomEventMapper get() {
    return createInstance();
  }
}
