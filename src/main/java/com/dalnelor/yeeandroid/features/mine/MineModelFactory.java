/*
 * Supplies a new LessonPacksEventMapper on each get(). The factory needs no inputs, so the single
 * shared INSTANCE from getInstance() serves every caller.
 */
package com.dalnelor.yeeandroid.features.mine;

public final class MineModelFactory implements dagger.internal.Factory<LessonPacksEventMapper> {
    private static final MineModelFactory INSTANCE = new MineModelFactory();

    @Override
    public LessonPacksEventMapper get() {
        return newInstance();
    }

    public static MineModelFactory getInstance() {
        return INSTANCE;
    }

    public static LessonPacksEventMapper newInstance() {
        return new LessonPacksEventMapper();
    }
}
