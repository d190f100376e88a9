/*
 * Produces a ModifyClassNewsListener bound to the ModifyClassDialog obtained from dialogProvider.
 * get() and the static newInstance share the same path, so each call creates a new listener.
 */
package com.dalnelor.yeeandroid.features.modifyclass;

public final class ModifyClassDialogHelperFactory implements dagger.internal.Factory<ModifyClassNewsListener> {
    private final javax.inject.Provider<ModifyClassDialog> dialogProvider;

    public ModifyClassDialogHelperFactory(javax.inject.Provider<ModifyClassDialog> dialogProvider) {
        this.dialogProvider = dialogProvider;
    }

    @Override
    public ModifyClassNewsListener get() {
        return newInstance(dialogProvider);
    }

    public static ModifyClassDialogHelperFactory create(javax.inject.Provider<ModifyClassDialog> dialogProvider) {
        return new ModifyClassDialogHelperFactory(dialogProvider);
    }

    /**
     * The dialog is fetched at call time, so the provider must be able to supply it whenever a
     * listener is requested.
     */
    public static ModifyClassNewsListener newInstance(javax.inject.Provider<ModifyClassDialog> dialogProvider) {
        return new ModifyClassNewsListener(dialogProvider.get());
    }
}
