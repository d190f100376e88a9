/*
 * Hands out a new UiEventMapper on every get(). No dependencies are needed, so callers share the
 * single INSTANCE from getInstance().
 */
package com.dalnelor.yeeandroid.features.mine;

public final class MineRepositoryFactory implements dagger.internal.Factory<UiEventMapper> {
    private static final MineRepositoryFactory INSTANCE = new MineRepositoryFactory();

    @Override
    public UiEventMapper get() {
        return newInstance();
    }

    public static MineRepositoryFactory getInstance() {
        return INSTANCE;
    }

    public static UiEventMapper newInstance() {
        return new UiEventMapper();
    }
}
