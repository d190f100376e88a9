/*
 * Supplies NowEventMapper to Dagger; create always returns the same stateless factory, and get
 * delegates to newInstance, which makes a new mapper on each call.
 */
package com.dalnelor.yeeandroid.features.customizationv2;

import dagger.internal.Factory;

public final class NowEventMapperFactory implements Factory<NowEventMapper> {
    private static final NowEventMapperFactory INSTANCE = new NowEventMapperFactory();

    public static NowEventMapperFactory create() { return INSTANCE; }

    public static NowEventMapper newInstance() {
        return new NowEventMapper();
    }

    @Override
    public NowEventMapper get() {
        return newInstance();
    }
}
