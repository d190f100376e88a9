/*
 * Produces a ModifyPhoneEffectHandler tied to the ModifyPhoneDialog from dialogProvider. get()
 * defers to the static newInstance, so each call yields a new handler.
 */
package com.dalnelor.yeeandroid.features.modifyphone;

public final class ModifyPhoneDialogHelperFactory implements dagger.internal.Factory<ModifyPhoneEffectHandler> {
    private final javax.inject.Provider<ModifyPhoneDialog> dialogProvider;

    public ModifyPhoneDialogHelperFactory(javax.inject.Provider<ModifyPhoneDialog> dialogProvider) {
        this.dialogProvider = dialogProvider;
    }

    @Override
    public ModifyPhoneEffectHandler get() {
        return newInstance(dialogProvider);
    }

    public static ModifyPhoneDialogHelperFactory create(javax.inject.Provider<ModifyPhoneDialog> dialogProvider) {
        return new ModifyPhoneDialogHelperFactory(dialogProvider);
    }

    /**
     * The dialog is resolved at call time, so the provider must already be able to supply it when
     * a handler is requested.
     */
    public static ModifyPhoneEffectHandler newInstance(javax.inject.Provider<ModifyPhoneDialog> dialogProvider) {
        return new ModifyPhoneEffectHandler(dialogProvider.get());
    }
}
