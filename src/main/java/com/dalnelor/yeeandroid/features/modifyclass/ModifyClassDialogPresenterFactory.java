package com.dalnelor.yeeandroid.features.modifyclass;

import com.dalnelor.yeeandroid.feature.LoginFeature;

/**
 * Builds a ModifyClassPresenter from five providers. Wire each one by its declared generic type,
 * not by its field name.
 */
public final class ModifyClassDialogPresenterFactory implements g.a.c<ModifyClassPresenter> {
    private final i.a.a<ModifyClassDialog> dialogProvider;

    private final i.a.a<LoginFeature> helperProvider;

    private final i.a.a<UiEventToWishMapper> repositoryProvider;

    private final i.a.a<ModifyClassViewModelMapper> interactorProvider;

    private final i.a.a<ModifyClassNewsListener> presenterProvider;

    public ModifyClassDialogPresenterFactory(i.a.a<ModifyClassDialog> dialogProvider,
            i.a.a<LoginFeature> helperProvider, i.a.a<UiEventToWishMapper> repositoryProvider,
            i.a.a<ModifyClassViewModelMapper> interactorProvider,
            i.a.a<ModifyClassNewsListener> presenterProvider) {
        this.dialogProvider = dialogProvider;
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ModifyClassPresenter get() {
        // Every call builds a new presenter and calls get() on all five providers. No result is
        // cached here.
        return newInstance(dialogProvider, helperProvider, repositoryProvider, interactorProvider,
                presenterProvider);
    }

    public static ModifyClassDialogPresenterFactory create(
            i.a.a<ModifyClassDialog> dialogProvider, i.a.a<LoginFeature> helperProvider,
            i.a.a<UiEventToWishMapper> repositoryProvider,
            i.a.a<ModifyClassViewModelMapper> interactorProvider,
            i.a.a<ModifyClassNewsListener> presenterProvider) {
        return new ModifyClassDialogPresenterFactory(dialogProvider, helperProvider,
                repositoryProvider, interactorProvider, presenterProvider);
    }

    public static ModifyClassPresenter newInstance(i.a.a<ModifyClassDialog> dialogProvider,
            i.a.a<LoginFeature> helperProvider, i.a.a<UiEventToWishMapper> repositoryProvider,
            i.a.a<ModifyClassViewModelMapper> interactorProvider,
            i.a.a<ModifyClassNewsListener> presenterProvider) {
        // Arguments are evaluated left to right and passed by position. Their order must track the
        // ModifyClassPresenter constructor parameters.
        return new ModifyClassPresenter(dialogProvider.get(), helperProvider.get(),
                repositoryProvider.get(), interactorProvider.get(), presenterProvider.get());
    }
}
