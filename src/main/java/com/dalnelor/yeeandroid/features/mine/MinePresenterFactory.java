package com.dalnelor.yeeandroid.features.mine;

import com.dalnelor.yeeandroid.feature.LessonPackFeature;
import com.dalnelor.yeeandroid.feature.PointsFeature;

/**
 * Builds a MineFragmentBindings from seven providers. Field names do not always name the type they
 * hold, so wire each provider by its declared generic type.
 */
public final class MinePresenterFactory implements g.a.c<MineFragmentBindings> {
    private final i.a.a<MineFragment> fragmentProvider;

    private final i.a.a<LessonPackFeature> serviceProvider;

    private final i.a.a<PointsFeature> apiProvider;

    private final i.a.a<UiEventMapper> repositoryProvider;

    private final i.a.a<LessonPacksEventMapper> modelProvider;

    private final i.a.a<LessonPackStateMapper> interactorProvider;

    private final i.a.a<CouponPointStateMapper> presenterProvider;

    public MinePresenterFactory(i.a.a<MineFragment> fragmentProvider,
            i.a.a<LessonPackFeature> serviceProvider, i.a.a<PointsFeature> apiProvider,
            i.a.a<UiEventMapper> repositoryProvider, i.a.a<LessonPacksEventMapper> modelProvider,
            i.a.a<LessonPackStateMapper> interactorProvider,
            i.a.a<CouponPointStateMapper> presenterProvider) {
        this.fragmentProvider = fragmentProvider;
        this.serviceProvider = serviceProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.modelProvider = modelProvider;
        this.interactorProvider = interactorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MineFragmentBindings get() {
        // Every call builds a new MineFragmentBindings and calls get() on all seven providers.
        // Nothing is cached here.
        return newInstance(fragmentProvider, serviceProvider, apiProvider, repositoryProvider,
                modelProvider, interactorProvider, presenterProvider);
    }

    /**
     * create() only stores the providers. None of them is resolved until get() or newInstance
     * runs.
     */
    public static MinePresenterFactory create(i.a.a<MineFragment> fragmentProvider,
            i.a.a<LessonPackFeature> serviceProvider, i.a.a<PointsFeature> apiProvider,
            i.a.a<UiEventMapper> repositoryProvider, i.a.a<LessonPacksEventMapper> modelProvider,
            i.a.a<LessonPackStateMapper> interactorProvider,
            i.a.a<CouponPointStateMapper> presenterProvider) {
        return new MinePresenterFactory(fragmentProvider, serviceProvider, apiProvider,
                repositoryProvider, modelProvider, interactorProvider, presenterProvider);
    }

    public static MineFragmentBindings newInstance(i.a.a<MineFragment> fragmentProvider,
            i.a.a<LessonPackFeature> serviceProvider, i.a.a<PointsFeature> apiProvider,
            i.a.a<UiEventMapper> repositoryProvider, i.a.a<LessonPacksEventMapper> modelProvider,
            i.a.a<LessonPackStateMapper> interactorProvider,
            i.a.a<CouponPointStateMapper> presenterProvider) {
        // Java evaluates these arguments left to right and passes them by position. Any reorder
        // must match the MineFragmentBindings constructor parameters exactly.
        return new MineFragmentBindings(fragmentProvider.get(), serviceProvider.get(),
                apiProvider.get(), repositoryProvider.get(), modelProvider.get(),
                interactorProvider.get(), presenterProvider.get());
    }
}
