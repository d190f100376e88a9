/*
 * Assembles SelectUserDialogBinder, the type SelectUserDialogInjector assigns to the dialog, from
 * seven providers: the dialog itself, the SelectUserFeature model, LoginFeature, the interactor, a
 * StateToViewModelMapper, a UiEventToWishMapper and a UiNewsConsumer. The constructor and create
 * only store the providers, and nothing is resolved until get runs. get then calls newInstance,
 * which pulls one value from each provider and passes them to the binder's constructor in that
 * same order.
 */
package com.dalnelor.yeeandroid.features.selectuser;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class SelectUserPresenterFactory implements dagger.internal.Factory<SelectUserDialogBinder> {
  private final javax.inject.Provider<SelectUserDialog> dialog;

  private final javax.inject.Provider<SelectUserFeature> model;

  private final javax.inject.Provider<LoginFeature> preferences;

  private final javax.inject.Provider<SelectUserInteractor> interactor;

  /**
   * Named analytics, but it supplies the state-to-view-model mapper that
   * SelectUserAnalyticsFactory creates.
   */
  private final javax.inject.Provider<StateToViewModelMapper> analytics;

  /**
   * Named resultHandler; it supplies the UiEventToWishMapper.
   */
  private final javax.inject.Provider<UiEventToWishMapper> resultHandler;

  /**
   * Named viewState; it supplies the UiNewsConsumer, which SelectUserViewStateFactory builds from
   * the same dialog and model.
   */
  private final javax.inject.Provider<UiNewsConsumer> viewState;

  public SelectUserPresenterFactory(javax.inject.Provider<SelectUserDialog> dialog,
      javax.inject.Provider<SelectUserFeature> model, javax.inject.Provider<LoginFeature> preferences,
      javax.inject.Provider<SelectUserInteractor> interactor, javax.inject.Provider<StateToViewModelMapper> analytics,
      javax.inject.Provider<UiEventToWishMapper> resultHandler, javax.inject.Provider<UiNewsConsumer> viewState) {
    this.dialog = dialog;
    this.model = model;
    this.preferences = preferences;
    this.interactor = interactor;
    this.analytics = analytics;
    this.resultHandler = resultHandler;
    this.viewState = viewState;
  }

  public static SelectUserPresenterFactory create(javax.inject.Provider<SelectUserDialog> dialog,
      javax.inject.Provider<SelectUserFeature> model, javax.inject.Provider<LoginFeature> preferences,
      javax.inject.Provider<SelectUserInteractor> interactor, javax.inject.Provider<StateToViewModelMapper> analytics,
      javax.inject.Provider<UiEventToWishMapper> resultHandler, javax.inject.Provider<UiNewsConsumer> viewState) {
    return new SelectUserPresenterFactory(dialog, model, preferences, interactor, analytics, resultHandler, viewState);
  }

  @Override
  public SelectUserDialogBinder get() {
    return newInstance(dialog, model, preferences, interactor, analytics, resultHandler, viewState);
  }

  public static SelectUserDialogBinder newInstance(javax.inject.Provider<SelectUserDialog> dialog,
      javax.inject.Provider<SelectUserFeature> model, javax.inject.Provider<LoginFeature> preferences,
      javax.inject.Provider<SelectUserInteractor> interactor, javax.inject.Provider<StateToViewModelMapper> analytics,
      javax.inject.Provider<UiEventToWishMapper> resultHandler, javax.inject.Provider<UiNewsConsumer> viewState) {
    // Each provider is resolved once per call, left to right. Whether the returned objects are
    // shared between calls, such as one dialog for several consumers, depends on the providers'
    // scoping and not on this method.
    return new SelectUserDialogBinder(
      dialog.get(),
      model.get(),
      preferences.get(),
      interactor.get(),
      analytics.get(),
      resultHandler.get(),
      viewState.get()
    );
  }
}
