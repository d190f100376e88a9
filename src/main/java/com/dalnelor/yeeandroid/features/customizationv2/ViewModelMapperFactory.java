/*
 * Dagger factory for ViewModelMapper, whose only dependency is LoginFeature; the provider is
 * stored at construction and resolved on each get.
 */
package com.dalnelor.yeeandroid.features.customizationv2;

import com.dalnelor.yeeandroid.feature.LoginFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelMapperFactory implements Factory<ViewModelMapper> {
    private final Provider<LoginFeature> preferencesProvider;

    public ViewModelMapperFactory(Provider<LoginFeature> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static ViewModelMapperFactory create(Provider<LoginFeature> preferencesProvider) {
        return new ViewModelMapperFactory(preferencesProvider);
    }

    /**
     * Fetches LoginFeature from the provider at call time and passes it to a new ViewModelMapper,
     * so each call yields its own mapper.
     */
    public static ViewModelMapper newInstance(Provider<LoginFeature> preferencesProvider) {
        return new ViewModelMapper(preferencesProvider.get());
    }

    @Override
    public ViewModelMapper get() {
        return newInstance(this.preferencesProvider);
    }
}
