/*
 * Each get() constructs a new ModifyPhoneFeature with no arguments, so one feature is shared only
 * where the caller scopes or caches it. The stateless factory itself is a single shared INSTANCE.
 */
package com.dalnelor.yeeandroid.features.modifyphone;

public final class ModifyPhoneStateFactory implements dagger.internal.Factory<ModifyPhoneFeature> {
    private static final ModifyPhoneStateFactory INSTANCE = new ModifyPhoneStateFactory();

    @Override
    public ModifyPhoneFeature get() {
        return newInstance();
    }

    public static ModifyPhoneStateFactory getInstance() {
        return INSTANCE;
    }

    public static ModifyPhoneFeature newInstance() {
        return new ModifyPhoneFeature();
    }
}
