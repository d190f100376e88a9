/*
 * Dagger factory for CustomizationV2FragmentBindings, whose constructor takes the customization
 * fragment, four features (CustomizationV2Feature, LoginFeature, PostClassReportFeature,
 * LessonScheduleFeature), two observers and five mappers. The twelve providers are captured at
 * construction and are resolved only when get hands them to newInstance. None of them is called
 * while the factory is being built, so creating the factory has no side effects on the dependency
 * graph.
 */
package com.dalnelor.yeeandroid.features.customizationv2;

import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;
import com.dalnelor.yeeandroid.feature.PostClassReportFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomizationV2FragmentBindingsFactory implements Factory<CustomizationV2FragmentBindings> {
    /**
     * Field names do not follow the types they provide: for example, cacheProvider yields
     * PostClassReportFeature, clientProvider yields LessonScheduleFeature and actionsProvider
     * yields ViewModelMapper. When tracing a dependency, go by the generic type.
     */
    private final Provider<CustomizationV2Fragment> fragmentProvider;
    private final Provider<CustomizationV2Feature> presenterProvider;
    private final Provider<LoginFeature> preferencesProvider;
    private final Provider<PostClassReportFeature> cacheProvider;
    private final Provider<LessonScheduleFeature> clientProvider;
    private final Provider<NewsObserver> controllerProvider;
    private final Provider<ProfileCompletenessObserver> viewModelProvider;
    private final Provider<LoadBatchesEventMapper> providerProvider;
    private final Provider<ExitEventMapper> storeProvider;
    private final Provider<NowEventMapper> modelProvider;
    private final Provider<RetryEventMapper> repositoryProvider;
    private final Provider<ViewModelMapper> actionsProvider;

    /**
     * Stores the providers without calling them. Every parameter has a distinct generic type, so
     * passing arguments in the wrong order fails to compile rather than silently miswiring a
     * dependency.
     */
    public CustomizationV2FragmentBindingsFactory(Provider<CustomizationV2Fragment> fragmentProvider, Provider<CustomizationV2Feature> presenterProvider, Provider<LoginFeature> preferencesProvider, Provider<PostClassReportFeature> cacheProvider, Provider<LessonScheduleFeature> clientProvider, Provider<NewsObserver> controllerProvider, Provider<ProfileCompletenessObserver> viewModelProvider, Provider<LoadBatchesEventMapper> providerProvider, Provider<ExitEventMapper> storeProvider, Provider<NowEventMapper> modelProvider, Provider<RetryEventMapper> repositoryProvider, Provider<ViewModelMapper> actionsProvider) {
        this.fragmentProvider = fragmentProvider;
        this.presenterProvider = presenterProvider;
        this.preferencesProvider = preferencesProvider;
        this.cacheProvider = cacheProvider;
        this.clientProvider = clientProvider;
        this.controllerProvider = controllerProvider;
        this.viewModelProvider = viewModelProvider;
        this.providerProvider = providerProvider;
        this.storeProvider = storeProvider;
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.actionsProvider = actionsProvider;
    }

    /**
     * Static entry point equivalent to the constructor. It returns a new factory on each call,
     * unlike the mapper factories in this package, which hand out one shared INSTANCE.
     */
    public static CustomizationV2FragmentBindingsFactory create(Provider<CustomizationV2Fragment> fragmentProvider, Provider<CustomizationV2Feature> presenterProvider, Provider<LoginFeature> preferencesProvider, Provider<PostClassReportFeature> cacheProvider, Provider<LessonScheduleFeature> clientProvider, Provider<NewsObserver> controllerProvider, Provider<ProfileCompletenessObserver> viewModelProvider, Provider<LoadBatchesEventMapper> providerProvider, Provider<ExitEventMapper> storeProvider, Provider<NowEventMapper> modelProvider, Provider<RetryEventMapper> repositoryProvider, Provider<ViewModelMapper> actionsProvider) {
        return new CustomizationV2FragmentBindingsFactory(fragmentProvider,presenterProvider,preferencesProvider,cacheProvider,clientProvider,controllerProvider,viewModelProvider,providerProvider,storeProvider,modelProvider,repositoryProvider,actionsProvider);
    }

    /**
     * Resolves all twelve providers in parameter order, fragment first and ViewModelMapper last,
     * and passes them positionally to the CustomizationV2FragmentBindings constructor. If any
     * provider throws, no bindings object is built. Each call returns a new bindings object, while
     * the dependencies it receives are whatever the providers return.
     */
    public static CustomizationV2FragmentBindings newInstance(Provider<CustomizationV2Fragment> fragmentProvider, Provider<CustomizationV2Feature> presenterProvider, Provider<LoginFeature> preferencesProvider, Provider<PostClassReportFeature> cacheProvider, Provider<LessonScheduleFeature> clientProvider, Provider<NewsObserver> controllerProvider, Provider<ProfileCompletenessObserver> viewModelProvider, Provider<LoadBatchesEventMapper> providerProvider, Provider<ExitEventMapper> storeProvider, Provider<NowEventMapper> modelProvider, Provider<RetryEventMapper> repositoryProvider, Provider<ViewModelMapper> actionsProvider) {
        return new CustomizationV2FragmentBindings(fragmentProvider.get(),presenterProvider.get(),preferencesProvider.get(),cacheProvider.get(),clientProvider.get(),controllerProvider.get(),viewModelProvider.get(),providerProvider.get(),storeProvider.get(),modelProvider.get(),repositoryProvider.get(),actionsProvider.get());
    }

    @Override
    public CustomizationV2FragmentBindings get() {
        // Delegates with the stored providers in the same order, so calling get twice yields two
        // separate bindings objects.
        return newInstance(this.fragmentProvider, this.presenterProvider, this.preferencesProvider, this.cacheProvider, this.clientProvider, this.controllerProvider, this.viewModelProvider, this.providerProvider, this.storeProvider, this.modelProvider, this.repositoryProvider, this.actionsProvider);
    }
}
