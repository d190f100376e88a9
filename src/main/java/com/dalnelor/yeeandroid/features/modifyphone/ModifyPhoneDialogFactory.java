package com.dalnelor.yeeandroid.features.modifyphone;

import com.dalnelor.yeeandroid.feature.LoginFeature;

/**
 * Builds ModifyPhoneDialogBindings from seven providers. Wire each one by its declared generic
 * type, not by its field name.
 */
public final class ModifyPhoneDialogFactory implements g.a.c<ModifyPhoneDialogBindings> {
    private final i.a.a<ModifyPhoneDialog> dialogProvider;

    private final i.a.a<LoginFeature> helperProvider;

    private final i.a.a<ModifyPhoneFeature> stateProvider;

    private final i.a.a<ModifyPhoneEffectHandler> presenterProvider;

    private final i.a.a<ViewEventToUserActionMapper> modelProvider;

    private final i.a.a<ViewEventToWishMapper> interactorProvider;

    private final i.a.a<ModifyPhoneStateMapper> routerProvider;

    public ModifyPhoneDialogFactory(i.a.a<ModifyPhoneDialog> dialogProvider,
            i.a.a<LoginFeature> helperProvider, i.a.a<ModifyPhoneFeature> stateProvider,
            i.a.a<ModifyPhoneEffectHandler> presenterProvider,
            i.a.a<ViewEventToUserActionMapper> modelProvider,
            i.a.a<ViewEventToWishMapper> interactorProvider,
            i.a.a<ModifyPhoneStateMapper> routerProvider) {
        this.dialogProvider = dialogProvider;
        this.helperProvider = helperProvider;
        this.stateProvider = stateProvider;
        this.presenterProvider = presenterProvider;
        this.modelProvider = modelProvider;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public ModifyPhoneDialogBindings get() {
        // Every call builds new bindings and calls get() on all seven providers. Nothing is cached
        // here.
        return newInstance(dialogProvider, helperProvider, stateProvider, presenterProvider,
                modelProvider, interactorProvider, routerProvider);
    }

    public static ModifyPhoneDialogFactory create(i.a.a<ModifyPhoneDialog> dialogProvider,
            i.a.a<LoginFeature> helperProvider, i.a.a<ModifyPhoneFeature> stateProvider,
            i.a.a<ModifyPhoneEffectHandler> presenterProvider,
            i.a.a<ViewEventToUserActionMapper> modelProvider,
            i.a.a<ViewEventToWishMapper> interactorProvider,
            i.a.a<ModifyPhoneStateMapper> routerProvider) {
        // create() only stores the providers. Nothing is resolved until get() or newInstance runs.
        return new ModifyPhoneDialogFactory(dialogProvider, helperProvider, stateProvider,
                presenterProvider, modelProvider, interactorProvider, routerProvider);
    }

    public static ModifyPhoneDialogBindings newInstance(i.a.a<ModifyPhoneDialog> dialogProvider,
            i.a.a<LoginFeature> helperProvider, i.a.a<ModifyPhoneFeature> stateProvider,
            i.a.a<ModifyPhoneEffectHandler> presenterProvider,
            i.a.a<ViewEventToUserActionMapper> modelProvider,
            i.a.a<ViewEventToWishMapper> interactorProvider,
            i.a.a<ModifyPhoneStateMapper> routerProvider) {
        // Providers are read left to right and passed by position. Their order must track the
        // ModifyPhoneDialogBindings constructor parameters, so change both together.
        return new ModifyPhoneDialogBindings(dialogProvider.get(), helperProvider.get(),
                stateProvider.get(), presenterProvider.get(), modelProvider.get(),
                interactorProvider.get(), routerProvider.get());
    }
}
