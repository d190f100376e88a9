/*
 * Builds CouponsFragmentBindings for Dagger from three providers: the fragment, a PointsFeature
 * and a CouponsStateMapper. The constructor and create only store the providers, and nothing is
 * resolved until get delegates to newInstance.
 */
package com.dalnelor.yeeandroid.features.coupons;

import com.dalnelor.yeeandroid.feature.PointsFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponsBindingsFactory implements Factory<CouponsFragmentBindings> {
    private final Provider<CouponsFragment> fragmentProvider;
    private final Provider<PointsFeature> bindingsProvider;
    private final Provider<CouponsStateMapper> stateProvider;

    public CouponsBindingsFactory(Provider<CouponsFragment> fragmentProvider, Provider<PointsFeature> bindingsProvider, Provider<CouponsStateMapper> stateProvider) {
        this.fragmentProvider = fragmentProvider;
        this.bindingsProvider = bindingsProvider;
        this.stateProvider = stateProvider;
    }

    public static CouponsBindingsFactory create(Provider<CouponsFragment> fragmentProvider, Provider<PointsFeature> bindingsProvider, Provider<CouponsStateMapper> stateProvider) {
        return new CouponsBindingsFactory(fragmentProvider,bindingsProvider,stateProvider);
    }

    /**
     * Calls get on each provider in argument order (fragment, then feature, then mapper) and
     * passes the results straight to the constructor, so every call produces a new bindings
     * object.
     */
    public static CouponsFragmentBindings newInstance(Provider<CouponsFragment> fragmentProvider, Provider<PointsFeature> bindingsProvider, Provider<CouponsStateMapper> stateProvider) {
        return new CouponsFragmentBindings(fragmentProvider.get(),bindingsProvider.get(),stateProvider.get());
    }

    @Override
    public CouponsFragmentBindings get() {
        return newInstance(this.fragmentProvider, this.bindingsProvider, this.stateProvider);
    }
}
