/*
 * Stateless Dagger factory for CouponsStateMapper: create always returns the one shared factory
 * instance, while get and newInstance build a new mapper on every call.
 */
package com.dalnelor.yeeandroid.features.coupons;

import dagger.internal.Factory;

public final class CouponsStateFactory implements Factory<CouponsStateMapper> {
    private static final CouponsStateFactory INSTANCE = new CouponsStateFactory();

    public static CouponsStateFactory create() { return INSTANCE; }

    public static CouponsStateMapper newInstance() {
        return new CouponsStateMapper();
    }

    @Override
    public CouponsStateMapper get() {
        return newInstance();
    }
}
