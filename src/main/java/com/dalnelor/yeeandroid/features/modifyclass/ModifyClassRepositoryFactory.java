package com.dalnelor.yeeandroid.features.modifyclass;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyClassRepositoryFactory implements g.a.c<UiEventToWishMapper> {
    private final i.a.a<LoginFeature> helperProvider;

    public ModifyClassRepositoryFactory(i.a.a<LoginFeature> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public UiEventToWishMapper get() {
        return newInstance(helperProvider);
    }

    public static ModifyClassRepositoryFactory create(i.a.a<LoginFeature> helperProvider) {
        return new ModifyClassRepositoryFactory(helperProvider);
    }

    /**
     * LoginFeature is resolved on each call and handed to a new UiEventToWishMapper. create() only
     * stores the provider and resolves nothing.
     */
    public static UiEventToWishMapper newInstance(i.a.a<LoginFeature> helperProvider) {
        return new UiEventToWishMapper(helperProvider.get());
    }
}
