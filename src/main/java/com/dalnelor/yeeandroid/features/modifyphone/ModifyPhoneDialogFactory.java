/*
 * Builds a ModifyPhoneDialogBindings from seven dependencies: the ModifyPhoneDialog, the
 * LoginFeature, the ModifyPhoneFeature, the ModifyPhoneEffectHandler and three mappers
 * (ViewEventToUserActionMapper, ViewEventToWishMapper and ModifyPhoneStateMapper). The constructor
 * only keeps the providers. get() passes them to the static newInstance, which resolves each one
 * once, in parameter order, and hands the results by position to the bindings constructor. Each
 * get() yields a new bindings object.
 */
package com.dalnelor.yeeandroid.features.modifyphone;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyPhoneDialogFactory implements dagger.internal.Factory<ModifyPhoneDialogBindings> {
    private final javax.inject.Provider<ModifyPhoneDialog> dialogProvider;

    private final javax.inject.Provider<LoginFeature> helperProvider;

    /**
     * ModifyPhoneModelFactory also wraps a ModifyPhoneFeature in its ViewEventToUserActionMapper.
     * If modelProvider comes from that factory, the bindings and the mapper hold the same feature
     * only when the feature provider is scoped to share it.
     */
    private final javax.inject.Provider<ModifyPhoneFeature> stateProvider;

    private final javax.inject.Provider<ModifyPhoneEffectHandler> presenterProvider;

    /**
     * Provider field names follow roles other than the types they carry: routerProvider yields a
     * ModifyPhoneStateMapper and presenterProvider the ModifyPhoneEffectHandler. Rely on the
     * declared type.
     */
    private final javax.inject.Provider<ViewEventToUserActionMapper> modelProvider;

    private final javax.inject.Provider<ViewEventToWishMapper> interactorProvider;

    private final javax.inject.Provider<ModifyPhoneStateMapper> routerProvider;

    public ModifyPhoneDialogFactory(javax.inject.Provider<ModifyPhoneDialog> dialogProvider,
            javax.inject.Provider<LoginFeature> helperProvider, javax.inject.Provider<ModifyPhoneFeature> stateProvider,
            javax.inject.Provider<ModifyPhoneEffectHandler> presenterProvider,
            javax.inject.Provider<ViewEventToUserActionMapper> modelProvider,
            javax.inject.Provider<ViewEventToWishMapper> interactorProvider,
            javax.inject.Provider<ModifyPhoneStateMapper> routerProvider) {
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
        return newInstance(dialogProvider, helperProvider, stateProvider, presenterProvider,
                modelProvider, interactorProvider, routerProvider);
    }

    public static ModifyPhoneDialogFactory create(javax.inject.Provider<ModifyPhoneDialog> dialogProvider,
            javax.inject.Provider<LoginFeature> helperProvider, javax.inject.Provider<ModifyPhoneFeature> stateProvider,
            javax.inject.Provider<ModifyPhoneEffectHandler> presenterProvider,
            javax.inject.Provider<ViewEventToUserActionMapper> modelProvider,
            javax.inject.Provider<ViewEventToWishMapper> interactorProvider,
            javax.inject.Provider<ModifyPhoneStateMapper> routerProvider) {
        return new ModifyPhoneDialogFactory(dialogProvider, helperProvider, stateProvider,
                presenterProvider, modelProvider, interactorProvider, routerProvider);
    }

    /**
     * Keep the argument order matched to the ModifyPhoneDialogBindings constructor. An exception
     * from any provider aborts the build before the later providers are called.
     */
    public static ModifyPhoneDialogBindings newInstance(javax.inject.Provider<ModifyPhoneDialog> dialogProvider,
            javax.inject.Provider<LoginFeature> helperProvider, javax.inject.Provider<ModifyPhoneFeature> stateProvider,
            javax.inject.Provider<ModifyPhoneEffectHandler> presenterProvider,
            javax.inject.Provider<ViewEventToUserActionMapper> modelProvider,
            javax.inject.Provider<ViewEventToWishMapper> interactorProvider,
            javax.inject.Provider<ModifyPhoneStateMapper> routerProvider) {
        return new ModifyPhoneDialogBindings(dialogProvider.get(), helperProvider.get(),
                stateProvider.get(), presenterProvider.get(), modelProvider.get(),
                interactorProvider.get(), routerProvider.get());
    }
}
