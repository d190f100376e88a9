/*
 * Builds a CouponPointStateMapper around a PointsFeature taken from the given Provider, following
 * the dagger Factory contract, where get() delegates to the static newInstance.
 */
package com.dalnelor.yeeandroid.features.mine;

import com.dalnelor.yeeandroid.feature.PointsFeature;

public final class MineInteractorFactory implements dagger.internal.Factory<CouponPointStateMapper> {
    private final javax.inject.Provider<PointsFeature> appProvider;

    public MineInteractorFactory(javax.inject.Provider<PointsFeature> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public CouponPointStateMapper get() {
        return newInstance(appProvider);
    }

    public static MineInteractorFactory create(javax.inject.Provider<PointsFeature> appProvider) {
        return new MineInteractorFactory(appProvider);
    }

    /**
     * appProvider.get() runs once for each mapper built, so whether mappers share one
     * PointsFeature depends on how that provider is scoped.
     */
    public static CouponPointStateMapper newInstance(javax.inject.Provider<PointsFeature> appProvider) {
        return new CouponPointStateMapper(appProvider.get());
    }
}
