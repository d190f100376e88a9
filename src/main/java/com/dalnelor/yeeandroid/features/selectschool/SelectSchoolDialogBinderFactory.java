package com.dalnelor.yeeandroid.features.selectschool;

import com.dalnelor.yeeandroid.feature.LoginFeature;

import g.a.c;
import i.a.a;

/**
 * Every get() builds a new SelectSchoolDialogBinder from fresh provider values; the field names do
 * not match their types, so follow the type parameters.
 */
public final class SelectSchoolDialogBinderFactory implements c<SelectSchoolDialogBinder> {
  private final a<SelectSchoolDialog> dialogProvider;

  private final a<SelectSchoolFeature> presenterProvider;

  private final a<LoginFeature> navigatorProvider;

  private final a<SelectSchoolViewModelMapper> modelProvider;

  private final a<SchoolNewsMapper> viewModelProvider;

  private final a<SchoolUpdateMapper> routerProvider;

  public SelectSchoolDialogBinderFactory(a<SelectSchoolDialog> dialogProvider,
      a<SelectSchoolFeature> presenterProvider, a<LoginFeature> navigatorProvider,
      a<SelectSchoolViewModelMapper> modelProvider, a<SchoolNewsMapper> viewModelProvider,
      a<SchoolUpdateMapper> routerProvider) {
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.modelProvider = modelProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  public static SelectSchoolDialogBinderFactory create(
      a<SelectSchoolDialog> dialogProvider, a<SelectSchoolFeature> presenterProvider,
      a<LoginFeature> navigatorProvider, a<SelectSchoolViewModelMapper> modelProvider,
      a<SchoolNewsMapper> viewModelProvider, a<SchoolUpdateMapper> routerProvider) {
    return new SelectSchoolDialogBinderFactory(dialogProvider, presenterProvider, navigatorProvider, modelProvider, viewModelProvider, routerProvider);
  }

  public static SelectSchoolDialogBinder provideInstance(
      a<SelectSchoolDialog> dialogProvider, a<SelectSchoolFeature> presenterProvider,
      a<LoginFeature> navigatorProvider, a<SelectSchoolViewModelMapper> modelProvider,
      a<SchoolNewsMapper> viewModelProvider, a<SchoolUpdateMapper> routerProvider) {
    // Constructor order is dialog, SelectSchoolFeature, LoginFeature, SelectSchoolViewModelMapper,
    // SchoolNewsMapper, SchoolUpdateMapper; it must stay aligned with the binder's constructor.
    return new SelectSchoolDialogBinder(dialogProvider.get(), presenterProvider.get(), navigatorProvider.get(), modelProvider.get(), viewModelProvider.get(), routerProvider.get());
  }

  @Override
  public SelectSchoolDialogBinder get() {
    return provideInstance(dialogProvider, presenterProvider, navigatorProvider, modelProvider, viewModelProvider, routerProvider);
  }
}
