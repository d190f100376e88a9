/*
 * Static setter that stores a PointRecordsFragmentBinder in the pointRecordsFragmentBindings field
 * of a PointRecordsFragment.
 */
package com.dalnelor.yeeandroid.injection.subfragment;

public final class SubFragmentMembersInjector {
    public static void injectPresenter(PointRecordsFragment instance, PointRecordsFragmentBinder presenter) {
        instance.pointRecordsFragmentBindings = presenter;
    }
}
