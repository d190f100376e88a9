package com.dalnelor.yeeandroid.features.modifyclass;

public final class ModifyClassDialogHelperFactory implements g.a.c<ModifyClassNewsListener> {
    private final i.a.a<ModifyClassDialog> dialogProvider;

    public ModifyClassDialogHelperFactory(i.a.a<ModifyClassDialog> dialogProvider) {
        this.dialogProvider = dialogProvider;
    }

    @Override
    public ModifyClassNewsListener get() {
        return newInstance(dialogProvider);
    }

    public static ModifyClassDialogHelperFactory create(i.a.a<ModifyClassDialog> dialogProvider) {
        return new ModifyClassDialogHelperFactory(dialogProvider);
    }

    /**
     * The ModifyClassDialog is taken from the provider here, not in create(). Each listener holds
     * the dialog returned for that call.
     */
    public static ModifyClassNewsListener newInstance(i.a.a<ModifyClassDialog> dialogProvider) {
        return new ModifyClassNewsListener(dialogProvider.get());
    }
}
