/*
 * Returns a fresh ModifyPhoneStateMapper from each get(). The factory is stateless, so the single
 * static INSTANCE from getInstance() is shared by all callers.
 */
package com.dalnelor.yeeandroid.features.modifyphone;

public final class ModifyPhoneRouterFactory implements dagger.internal.Factory<ModifyPhoneStateMapper> {
    private static final ModifyPhoneRouterFactory INSTANCE = new ModifyPhoneRouterFactory();

    @Override
    public ModifyPhoneStateMapper get() {
        return newInstance();
    }

    public static ModifyPhoneRouterFactory getInstance() {
        return INSTANCE;
    }

    public static ModifyPhoneStateMapper newInstance() {
        return new ModifyPhoneStateMapper();
    }
}
