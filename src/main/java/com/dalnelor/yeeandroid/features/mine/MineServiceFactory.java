/*
 * Creates a LessonPackStateMapper wrapped around the LessonPackFeature taken from serviceProvider.
 * It follows the dagger Factory contract, where get() defers to the static newInstance.
 */
package com.dalnelor.yeeandroid.features.mine;

import com.dalnelor.yeeandroid.feature.LessonPackFeature;

public final class MineServiceFactory implements dagger.internal.Factory<LessonPackStateMapper> {
    private final javax.inject.Provider<LessonPackFeature> serviceProvider;

    public MineServiceFactory(javax.inject.Provider<LessonPackFeature> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public LessonPackStateMapper get() {
        return newInstance(serviceProvider);
    }

    public static MineServiceFactory create(javax.inject.Provider<LessonPackFeature> serviceProvider) {
        return new MineServiceFactory(serviceProvider);
    }

    /**
     * The provider is resolved here, not in the constructor, so the feature is looked up only when
     * a mapper is actually requested.
     */
    public static LessonPackStateMapper newInstance(javax.inject.Provider<LessonPackFeature> serviceProvider) {
        return new LessonPackStateMapper(serviceProvider.get());
    }
}
