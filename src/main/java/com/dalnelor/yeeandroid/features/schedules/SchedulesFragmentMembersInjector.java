/*
 * Static helpers that assign the schedules binder and LoginFeature directly into SchedulesFragment
 * fields, one field per call, overwriting any earlier value.
 */
package com.dalnelor.yeeandroid.features.schedules;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class SchedulesFragmentMembersInjector {
  public static void injectSchedulesFragmentBindings(SchedulesFragment instance,
      SchedulesFragmentBinder schedulesFragmentBindings) {
    instance.schedulesFragmentBindings = schedulesFragmentBindings;
  }

  public static void injectUserFeature(SchedulesFragment instance, LoginFeature userFeature) {
    instance.userFeature = userFeature;
  }
}
