/*
 * Dagger factory that builds a ProfileCompletenessObserver around a CustomizationV2Fragment. Like
 * the NewsObserver factory, it stores the fragment provider and resolves it lazily.
 */
package com.dalnelor.yeeandroid.features.customizationv2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomizationV2ViewModelFactory implements Factory<ProfileCompletenessObserver> {
    private final Provider<CustomizationV2Fragment> fragmentProvider;

    public CustomizationV2ViewModelFactory(Provider<CustomizationV2Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static CustomizationV2ViewModelFactory create(Provider<CustomizationV2Fragment> fragmentProvider) {
        return new CustomizationV2ViewModelFactory(fragmentProvider);
    }

    /**
     * Each call asks the provider for the fragment again and returns a new observer wrapping it;
     * nothing is cached here.
     */
    public static ProfileCompletenessObserver newInstance(Provider<CustomizationV2Fragment> fragmentProvider) {
        return new ProfileCompletenessObserver(fragmentProvider.get());
    }

    @Override
    public ProfileCompletenessObserver get() {
        return newInstance(this.fragmentProvider);
    }
}
