/*
 * Dagger factory for the dependency-free ExitEventMapper: create hands out one shared factory
 * instance, while get and newInstance construct a new mapper every time.
 */
package com.dalnelor.yeeandroid.features.customizationv2;

import dagger.internal.Factory;

public final class ExitEventMapperFactory implements Factory<ExitEventMapper> {
    private static final ExitEventMapperFactory INSTANCE = new ExitEventMapperFactory();

    public static ExitEventMapperFactory create() { return INSTANCE; }

    public static ExitEventMapper newInstance() {
        return new ExitEventMapper();
    }

    @Override
    public ExitEventMapper get() {
        return newInstance();
    }
}
