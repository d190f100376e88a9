/*
 * Dagger factory that produces LaunchFragmentBindings from the LaunchFragment, a LoginFeature and
 * a LaunchEventMapper. The constructor and create only store the three providers, which are
 * resolved when get delegates to newInstance.
 */
package com.dalnelor.yeeandroid.features.launch;

import com.dalnelor.yeeandroid.feature.LoginFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LaunchPresenterFactory implements Factory<LaunchFragmentBindings> {
    private final Provider<LaunchFragment> fragmentProvider;
    private final Provider<LoginFeature> preferencesProvider;
    private final Provider<LaunchEventMapper> stateProvider;

    public LaunchPresenterFactory(Provider<LaunchFragment> fragmentProvider, Provider<LoginFeature> preferencesProvider, Provider<LaunchEventMapper> stateProvider) {
        this.fragmentProvider = fragmentProvider;
        this.preferencesProvider = preferencesProvider;
        this.stateProvider = stateProvider;
    }

    public static LaunchPresenterFactory create(Provider<LaunchFragment> fragmentProvider, Provider<LoginFeature> preferencesProvider, Provider<LaunchEventMapper> stateProvider) {
        return new LaunchPresenterFactory(fragmentProvider,preferencesProvider,stateProvider);
    }

    /**
     * Resolves the fragment, the login feature and the event mapper in that order and passes them
     * positionally to the bindings constructor. Every call creates a new bindings object. If the
     * mapper provider is LaunchStateFactory, the mapper is also new on each call.
     */
    public static LaunchFragmentBindings newInstance(Provider<LaunchFragment> fragmentProvider, Provider<LoginFeature> preferencesProvider, Provider<LaunchEventMapper> stateProvider) {
        return new LaunchFragmentBindings(fragmentProvider.get(),preferencesProvider.get(),stateProvider.get());
    }

    @Override
    public LaunchFragmentBindings get() {
        return newInstance(this.fragmentProvider, this.preferencesProvider, this.stateProvider);
    }
}
