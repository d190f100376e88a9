/*
 * Dagger factory that makes a NewsObserver bound to a CustomizationV2Fragment; it holds only the
 * fragment provider and resolves it only when get runs.
 */
package com.dalnelor.yeeandroid.features.customizationv2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomizationV2ControllerFactory implements Factory<NewsObserver> {
    private final Provider<CustomizationV2Fragment> fragmentProvider;

    public CustomizationV2ControllerFactory(Provider<CustomizationV2Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static CustomizationV2ControllerFactory create(Provider<CustomizationV2Fragment> fragmentProvider) {
        return new CustomizationV2ControllerFactory(fragmentProvider);
    }

    /**
     * Resolves the fragment through the provider at call time and wraps it in a new NewsObserver,
     * so each call yields a distinct observer.
     */
    public static NewsObserver newInstance(Provider<CustomizationV2Fragment> fragmentProvider) {
        return new NewsObserver(fragmentProvider.get());
    }

    @Override
    public NewsObserver get() {
        return newInstance(this.fragmentProvider);
    }
}
