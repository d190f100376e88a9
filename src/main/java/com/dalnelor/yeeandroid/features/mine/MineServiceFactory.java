package com.dalnelor.yeeandroid.features.mine;

import com.dalnelor.yeeandroid.feature.LessonPackFeature;

public final class MineServiceFactory implements g.a.c<LessonPackStateMapper> {
    private final i.a.a<LessonPackFeature> serviceProvider;

    public MineServiceFactory(i.a.a<LessonPackFeature> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public LessonPackStateMapper get() {
        return newInstance(serviceProvider);
    }

    public static MineServiceFactory create(i.a.a<LessonPackFeature> serviceProvider) {
        return new MineServiceFactory(serviceProvider);
    }

    /**
     * LessonPackFeature is read from the provider on every call rather than stored. Each
     * LessonPackStateMapper gets whatever the provider returns at that time.
     */
    public static LessonPackStateMapper newInstance(i.a.a<LessonPackFeature> serviceProvider) {
        return new LessonPackStateMapper(serviceProvider.get());
    }
}
