/*
 * Builds a ModifyClassPresenter from five dependencies: the ModifyClassDialog, the LoginFeature, a
 * UiEventToWishMapper, a ModifyClassViewModelMapper and a ModifyClassNewsListener. The constructor
 * only stores the providers. They are resolved when get() hands them to the static newInstance,
 * which calls each provider's get() once, in parameter order, and passes the results by position
 * to the presenter constructor. Every get() yields a new presenter.
 */
package com.dalnelor.yeeandroid.features.modifyclass;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyClassDialogPresenterFactory implements dagger.internal.Factory<ModifyClassPresenter> {
    /**
     * Field names follow roles other than the types they carry: interactorProvider supplies the
     * ModifyClassViewModelMapper and presenterProvider the ModifyClassNewsListener. Go by the
     * declared type.
     */
    private final javax.inject.Provider<ModifyClassDialog> dialogProvider;

    private final javax.inject.Provider<LoginFeature> helperProvider;

    private final javax.inject.Provider<UiEventToWishMapper> repositoryProvider;

    private final javax.inject.Provider<ModifyClassViewModelMapper> interactorProvider;

    private final javax.inject.Provider<ModifyClassNewsListener> presenterProvider;

    public ModifyClassDialogPresenterFactory(javax.inject.Provider<ModifyClassDialog> dialogProvider,
            javax.inject.Provider<LoginFeature> helperProvider, javax.inject.Provider<UiEventToWishMapper> repositoryProvider,
            javax.inject.Provider<ModifyClassViewModelMapper> interactorProvider,
            javax.inject.Provider<ModifyClassNewsListener> presenterProvider) {
        this.dialogProvider = dialogProvider;
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ModifyClassPresenter get() {
        return newInstance(dialogProvider, helperProvider, repositoryProvider, interactorProvider,
                presenterProvider);
    }

    public static ModifyClassDialogPresenterFactory create(
            javax.inject.Provider<ModifyClassDialog> dialogProvider, javax.inject.Provider<LoginFeature> helperProvider,
            javax.inject.Provider<UiEventToWishMapper> repositoryProvider,
            javax.inject.Provider<ModifyClassViewModelMapper> interactorProvider,
            javax.inject.Provider<ModifyClassNewsListener> presenterProvider) {
        return new ModifyClassDialogPresenterFactory(dialogProvider, helperProvider,
                repositoryProvider, interactorProvider, presenterProvider);
    }

    /**
     * Keep the argument order in step with the ModifyClassPresenter constructor. A provider that
     * throws stops construction before the later ones are asked.
     */
    public static ModifyClassPresenter newInstance(javax.inject.Provider<ModifyClassDialog> dialogProvider,
            javax.inject.Provider<LoginFeature> helperProvider, javax.inject.Provider<UiEventToWishMapper> repositoryProvider,
            javax.inject.Provider<ModifyClassViewModelMapper> interactorProvider,
            javax.inject.Provider<ModifyClassNewsListener> presenterProvider) {
        return new ModifyClassPresenter(dialogProvider.get(), helperProvider.get(),
                repositoryProvider.get(), interactorProvider.get(), presenterProvider.get());
    }
}
