package com.dalnelor.yeeandroid.features.selectuser;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class SelectUserInteractorFactory implements g.a.c<SelectUserInteractor> {
  private final i.a.a<SelectUserDialog> dialog;

  private final i.a.a<LoginFeature> preferences;

  public SelectUserInteractorFactory(i.a.a<SelectUserDialog> dialog,
      i.a.a<LoginFeature> preferences) {
    this.dialog = dialog;
    this.preferences = preferences;
  }

  public static SelectUserInteractorFactory create(i.a.a<SelectUserDialog> dialog,
      i.a.a<LoginFeature> preferences) {
    return new SelectUserInteractorFactory(dialog, preferences);
  }

  @Override
  public SelectUserInteractor get() {
    return newInstance(dialog, preferences);
  }

  /**
   * The dialog and the LoginFeature are resolved at call time and passed in that order. Each call
   * returns a new interactor.
   */
  public static SelectUserInteractor newInstance(i.a.a<SelectUserDialog> dialog,
      i.a.a<LoginFeature> preferences) {
    return new SelectUserInteractor(dialog.get(), preferences.get());
  }
}
