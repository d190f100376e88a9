package com.dalnelor.yeeandroid.features.mine;

import com.dalnelor.yeeandroid.feature.PointsFeature;

public final class MineInteractorFactory implements g.a.c<CouponPointStateMapper> {
    private final i.a.a<PointsFeature> appProvider;

    public MineInteractorFactory(i.a.a<PointsFeature> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public CouponPointStateMapper get() {
        return newInstance(appProvider);
    }

    public static MineInteractorFactory create(i.a.a<PointsFeature> appProvider) {
        return new MineInteractorFactory(appProvider);
    }

    /**
     * PointsFeature is resolved here on every call, not in create(). Each CouponPointStateMapper
     * gets whatever the provider returns at that moment.
     */
    public static CouponPointStateMapper newInstance(i.a.a<PointsFeature> appProvider) {
        return new CouponPointStateMapper(appProvider.get());
    }
}
