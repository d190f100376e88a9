/*
 * Dagger factory for RetryEventMapper. The mapper takes no constructor arguments, so the factory
 * holds no state and is shared through INSTANCE, yet every get builds a new mapper.
 */
package com.dalnelor.yeeandroid.features.customizationv2;

import dagger.internal.Factory;

public final class RetryEventMapperFactory implements Factory<RetryEventMapper> {
    private static final RetryEventMapperFactory INSTANCE = new RetryEventMapperFactory();

    public static RetryEventMapperFactory create() { return INSTANCE; }

    public static RetryEventMapper newInstance() {
        return new RetryEventMapper();
    }

    @Override
    public RetryEventMapper get() {
        return newInstance();
    }
}
