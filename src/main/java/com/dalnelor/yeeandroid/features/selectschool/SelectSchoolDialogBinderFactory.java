/*
 * Dagger Factory that builds a SelectSchoolDialogBinder from six providers: the dialog, a
 * SelectSchoolFeature, a LoginFeature and three mappers. The constructor and create only store the
 * providers. get delegates to the static provideInstance, which resolves each provider once and
 * passes the results to the binder constructor. No binder is cached, so every get call makes a new
 * one and asks every provider again.
 */
package com.dalnelor.yeeandroid.features.selectschool;

import com.dalnelor.yeeandroid.feature.LoginFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectSchoolDialogBinderFactory implements Factory<SelectSchoolDialogBinder> {
  /**
   * The field names do not follow the provided types. The argument position in provideInstance
   * alone decides which binder parameter each value fills.
   */
  private final Provider<SelectSchoolDialog> dialogProvider;

  private final Provider<SelectSchoolFeature> presenterProvider;

  private final Provider<LoginFeature> navigatorProvider;

  private final Provider<SelectSchoolViewModelMapper> modelProvider;

  private final Provider<SchoolNewsMapper> viewModelProvider;

  private final Provider<SchoolUpdateMapper> routerProvider;

  public SelectSchoolDialogBinderFactory(Provider<SelectSchoolDialog> dialogProvider,
      Provider<SelectSchoolFeature> presenterProvider, Provider<LoginFeature> navigatorProvider,
      Provider<SelectSchoolViewModelMapper> modelProvider, Provider<SchoolNewsMapper> viewModelProvider,
      Provider<SchoolUpdateMapper> routerProvider) {
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.modelProvider = modelProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  public static SelectSchoolDialogBinderFactory create(
      Provider<SelectSchoolDialog> dialogProvider, Provider<SelectSchoolFeature> presenterProvider,
      Provider<LoginFeature> navigatorProvider, Provider<SelectSchoolViewModelMapper> modelProvider,
      Provider<SchoolNewsMapper> viewModelProvider, Provider<SchoolUpdateMapper> routerProvider) {
    return new SelectSchoolDialogBinderFactory(dialogProvider, presenterProvider, navigatorProvider, modelProvider, viewModelProvider, routerProvider);
  }

  public static SelectSchoolDialogBinder provideInstance(
      Provider<SelectSchoolDialog> dialogProvider, Provider<SelectSchoolFeature> presenterProvider,
      Provider<LoginFeature> navigatorProvider, Provider<SelectSchoolViewModelMapper> modelProvider,
      Provider<SchoolNewsMapper> viewModelProvider, Provider<SchoolUpdateMapper> routerProvider) {
    // Providers are resolved left to right. This order must match the SelectSchoolDialogBinder
    // constructor, or values land in the wrong parameters.
    return new SelectSchoolDialogBinder(dialogProvider.get(), presenterProvider.get(), navigatorProvider.get(), modelProvider.get(), viewModelProvider.get(), routerProvider.get());
  }

  @Override
  public SelectSchoolDialogBinder get() {
    // Reuses the static path with this factory's stored providers.
    return provideInstance(dialogProvider, presenterProvider, navigatorProvider, modelProvider, viewModelProvider, routerProvider);
  }
}
