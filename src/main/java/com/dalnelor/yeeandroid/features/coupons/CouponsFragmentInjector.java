/*
 * Static setters that write a CouponsFragmentBindings and a LoginFeature into non-private fields
 * of a CouponsFragment; each setter overwrites whatever the field held.
 */
package com.dalnelor.yeeandroid.features.coupons;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class CouponsFragmentInjector {
    public static void injectBindings(CouponsFragment instance, CouponsFragmentBindings bindings) {
        instance.couponsFragmentBindings = bindings;
    }

    public static void injectPreferences(CouponsFragment instance, LoginFeature preferences) {
        instance.userFeature = preferences;
    }
}
