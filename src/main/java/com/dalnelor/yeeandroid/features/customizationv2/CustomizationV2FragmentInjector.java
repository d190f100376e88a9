/*
 * Static setters that assign the bindings object and the CustomizationV2Feature into fields of a
 * CustomizationV2Fragment; each setter simply overwrites its field.
 */
package com.dalnelor.yeeandroid.features.customizationv2;

public final class CustomizationV2FragmentInjector {
    public static void injectBindings(CustomizationV2Fragment instance, CustomizationV2FragmentBindings bindings) {
        instance.customizationV2FragmentBindings = bindings;
    }

    public static void injectPresenter(CustomizationV2Fragment instance, CustomizationV2Feature presenter) {
        instance.customizationV2Feature = presenter;
    }
}
