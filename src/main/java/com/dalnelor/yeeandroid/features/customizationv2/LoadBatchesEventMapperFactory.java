/*
 * Dagger factory for LoadBatchesEventMapper, which needs no dependencies. The factory itself is a
 * single shared INSTANCE returned by create, but each get or newInstance call constructs a
 * separate mapper.
 */
package com.dalnelor.yeeandroid.features.customizationv2;

import dagger.internal.Factory;

public final class LoadBatchesEventMapperFactory implements Factory<LoadBatchesEventMapper> {
    private static final LoadBatchesEventMapperFactory INSTANCE = new LoadBatchesEventMapperFactory();

    public static LoadBatchesEventMapperFactory create() { return INSTANCE; }

    public static LoadBatchesEventMapper newInstance() {
        return new LoadBatchesEventMapper();
    }

    @Override
    public LoadBatchesEventMapper get() {
        return newInstance();
    }
}
