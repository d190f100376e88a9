package com.dalnelor.yeeandroid.features.modifyphone;

public final class ModifyPhoneDialogHelperFactory implements g.a.c<ModifyPhoneEffectHandler> {
    private final i.a.a<ModifyPhoneDialog> dialogProvider;

    public ModifyPhoneDialogHelperFactory(i.a.a<ModifyPhoneDialog> dialogProvider) {
        this.dialogProvider = dialogProvider;
    }

    @Override
    public ModifyPhoneEffectHandler get() {
        return newInstance(dialogProvider);
    }

    public static ModifyPhoneDialogHelperFactory create(i.a.a<ModifyPhoneDialog> dialogProvider) {
        return new ModifyPhoneDialogHelperFactory(dialogProvider);
    }

    /**
     * The dialog is taken from the provider on each call. Every ModifyPhoneEffectHandler built
     * here holds the dialog returned at that moment.
     */
    public static ModifyPhoneEffectHandler newInstance(i.a.a<ModifyPhoneDialog> dialogProvider) {
        return new ModifyPhoneEffectHandler(dialogProvider.get());
    }
}
