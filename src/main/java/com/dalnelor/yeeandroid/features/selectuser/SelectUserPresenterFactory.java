package com.dalnelor.yeeandroid.features.selectuser;

import com.dalnelor.yeeandroid.feature.LoginFeature;

/**
 * Every get() builds a new SelectUserDialogBinder. Nothing is cached at this level.
 */
public final class SelectUserPresenterFactory implements g.a.c<SelectUserDialogBinder> {
  private final i.a.a<SelectUserDialog> dialog;

  private final i.a.a<SelectUserFeature> model;

  private final i.a.a<LoginFeature> preferences;

  private final i.a.a<SelectUserInteractor> interactor;

  private final i.a.a<SelectUserAnalytics> analytics;

  private final i.a.a<SelectUserResultHandler> resultHandler;

  private final i.a.a<SelectUserViewState> viewState;

  public SelectUserPresenterFactory(i.a.a<SelectUserDialog> dialog,
      i.a.a<SelectUserFeature> model, i.a.a<LoginFeature> preferences,
      i.a.a<SelectUserInteractor> interactor, i.a.a<SelectUserAnalytics> analytics,
      i.a.a<SelectUserResultHandler> resultHandler, i.a.a<SelectUserViewState> viewState) {
    this.dialog = dialog;
    this.model = model;
    this.preferences = preferences;
    this.interactor = interactor;
    this.analytics = analytics;
    this.resultHandler = resultHandler;
    this.viewState = viewState;
  }

  public static SelectUserPresenterFactory create(i.a.a<SelectUserDialog> dialog,
      i.a.a<SelectUserFeature> model, i.a.a<LoginFeature> preferences,
      i.a.a<SelectUserInteractor> interactor, i.a.a<SelectUserAnalytics> analytics,
      i.a.a<SelectUserResultHandler> resultHandler, i.a.a<SelectUserViewState> viewState) {
    return new SelectUserPresenterFactory(dialog, model, preferences, interactor, analytics, resultHandler, viewState);
  }

  @Override
  public SelectUserDialogBinder get() {
    return newInstance(dialog, model, preferences, interactor, analytics, resultHandler, viewState);
  }

  /**
   * Each dependency's get() is called once, in constructor-argument order, when the binder is
   * built. The binder receives resolved objects, not the wrappers. If the binder's constructor is
   * reordered, this call must change with it.
   */
  public static SelectUserDialogBinder newInstance(i.a.a<SelectUserDialog> dialog,
      i.a.a<SelectUserFeature> model, i.a.a<LoginFeature> preferences,
      i.a.a<SelectUserInteractor> interactor, i.a.a<SelectUserAnalytics> analytics,
      i.a.a<SelectUserResultHandler> resultHandler, i.a.a<SelectUserViewState> viewState) {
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
