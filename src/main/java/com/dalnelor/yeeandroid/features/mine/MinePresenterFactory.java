/*
 * Assembles a MineFragmentBindings from seven dependencies: the MineFragment, the
 * LessonPackFeature, the PointsFeature and four mappers (UiEventMapper, LessonPacksEventMapper,
 * LessonPackStateMapper and CouponPointStateMapper). The constructor only stores the providers and
 * resolves none of them. They are resolved when get() hands them to the static newInstance.
 * newInstance calls each provider's get() once, in parameter order, and passes the results by
 * position to the MineFragmentBindings constructor. Every get() therefore yields a new bindings
 * object.
 */
package com.dalnelor.yeeandroid.features.mine;

import com.dalnelor.yeeandroid.feature.LessonPackFeature;
import com.dalnelor.yeeandroid.feature.PointsFeature;

public final class MinePresenterFactory implements dagger.internal.Factory<MineFragmentBindings> {
    /**
     * Provider field names do not follow the types they supply: presenterProvider yields a
     * CouponPointStateMapper and repositoryProvider a UiEventMapper. Go by the declared type when
     * rewiring.
     */
    private final javax.inject.Provider<MineFragment> fragmentProvider;

    private final javax.inject.Provider<LessonPackFeature> serviceProvider;

    private final javax.inject.Provider<PointsFeature> apiProvider;

    private final javax.inject.Provider<UiEventMapper> repositoryProvider;

    private final javax.inject.Provider<LessonPacksEventMapper> modelProvider;

    private final javax.inject.Provider<LessonPackStateMapper> interactorProvider;

    private final javax.inject.Provider<CouponPointStateMapper> presenterProvider;

    public MinePresenterFactory(javax.inject.Provider<MineFragment> fragmentProvider,
            javax.inject.Provider<LessonPackFeature> serviceProvider, javax.inject.Provider<PointsFeature> apiProvider,
            javax.inject.Provider<UiEventMapper> repositoryProvider, javax.inject.Provider<LessonPacksEventMapper> modelProvider,
            javax.inject.Provider<LessonPackStateMapper> interactorProvider,
            javax.inject.Provider<CouponPointStateMapper> presenterProvider) {
        this.fragmentProvider = fragmentProvider;
        this.serviceProvider = serviceProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.modelProvider = modelProvider;
        this.interactorProvider = interactorProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Each call builds a fresh MineFragmentBindings. Any sharing of the objects inside it comes
     * only from how the providers themselves are scoped.
     */
    @Override
    public MineFragmentBindings get() {
        return newInstance(fragmentProvider, serviceProvider, apiProvider, repositoryProvider,
                modelProvider, interactorProvider, presenterProvider);
    }

    public static MinePresenterFactory create(javax.inject.Provider<MineFragment> fragmentProvider,
            javax.inject.Provider<LessonPackFeature> serviceProvider, javax.inject.Provider<PointsFeature> apiProvider,
            javax.inject.Provider<UiEventMapper> repositoryProvider, javax.inject.Provider<LessonPacksEventMapper> modelProvider,
            javax.inject.Provider<LessonPackStateMapper> interactorProvider,
            javax.inject.Provider<CouponPointStateMapper> presenterProvider) {
        return new MinePresenterFactory(fragmentProvider, serviceProvider, apiProvider,
                repositoryProvider, modelProvider, interactorProvider, presenterProvider);
    }

    /**
     * Argument order must match the MineFragmentBindings constructor exactly, because names alone
     * would mislead. An exception thrown by any provider aborts construction before the later
     * providers are asked.
     */
    public static MineFragmentBindings newInstance(javax.inject.Provider<MineFragment> fragmentProvider,
            javax.inject.Provider<LessonPackFeature> serviceProvider, javax.inject.Provider<PointsFeature> apiProvider,
            javax.inject.Provider<UiEventMapper> repositoryProvider, javax.inject.Provider<LessonPacksEventMapper> modelProvider,
            javax.inject.Provider<LessonPackStateMapper> interactorProvider,
            javax.inject.Provider<CouponPointStateMapper> presenterProvider) {
        return new MineFragmentBindings(fragmentProvider.get(), serviceProvider.get(),
                apiProvider.get(), repositoryProvider.get(), modelProvider.get(),
                interactorProvider.get(), presenterProvider.get());
    }
}
