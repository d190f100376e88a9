/*
 * Static setter that assigns a LaunchFragmentBindings to a LaunchFragment's launchFragmentBindings
 * field, replacing any earlier value.
 */
package com.dalnelor.yeeandroid.features.launch;

public final class LaunchFragmentInjector {
    public static void injectPresenter(LaunchFragment instance, LaunchFragmentBindings presenter) {
        instance.launchFragmentBindings = presenter;
    }
}
