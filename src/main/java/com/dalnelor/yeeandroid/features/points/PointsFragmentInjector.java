/*
 * Writes a supplied PointsFragmentBindings into the fragment's package-visible field, replacing
 * any earlier value; it creates nothing itself.
 */
package com.dalnelor.yeeandroid.features.points;

public final class PointsFragmentInjector {
  public static void injectMembers(PointsFragment instance,
      PointsFragmentBindings pointFragmentBindings) {
    instance.pointFragmentBindings = pointFragmentBindings;
  }
}
