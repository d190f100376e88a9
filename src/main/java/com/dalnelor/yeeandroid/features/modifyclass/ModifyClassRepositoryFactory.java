/*
 * Creates a UiEventToWishMapper that wraps the LoginFeature supplied by helperProvider. get()
 * delegates to the static newInstance, as the dagger Factory contract expects.
 */
package com.dalnelor.yeeandroid.features.modifyclass;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyClassRepositoryFactory implements dagger.internal.Factory<UiEventToWishMapper> {
    private final javax.inject.Provider<LoginFeature> helperProvider;

    public ModifyClassRepositoryFactory(javax.inject.Provider<LoginFeature> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public UiEventToWishMapper get() {
        return newInstance(helperProvider);
    }

    public static ModifyClassRepositoryFactory create(javax.inject.Provider<LoginFeature> helperProvider) {
        return new ModifyClassRepositoryFactory(helperProvider);
    }

    /**
     * helperProvider.get() runs once per mapper built, so whether mappers share one LoginFeature
     * depends on that provider's scope.
     */
    public static UiEventToWishMapper newInstance(javax.inject.Provider<LoginFeature> helperProvider) {
        return new UiEventToWishMapper(helperProvider.get());
    }
}
