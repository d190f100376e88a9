/*
 * Stateless Dagger Factory for EventToWishMapper. create always returns one shared factory, yet
 * get and newInstance build a new mapper on every call.
 */
package com.dalnelor.yeeandroid.features.schedules;

import dagger.internal.Factory;

public final class SchedulesProvidesFactory implements Factory<EventToWishMapper> {
  private static final SchedulesProvidesFactory INSTANCE = new SchedulesProvidesFactory();

  public static SchedulesProvidesFactory create() {
    return INSTANCE;
  }

  public static EventToWishMapper newInstance() {
    return new EventToWishMapper();
  }

  @Override
  public EventToWishMapper get() {
    return newInstance();
  }
}
