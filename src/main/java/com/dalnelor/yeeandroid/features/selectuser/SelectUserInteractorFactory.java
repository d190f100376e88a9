/*
 * Builds SelectUserInteractor instances from a SelectUserDialog provider and a LoginFeature
 * provider held as fields. get delegates to the static newInstance, which resolves both providers
 * only at that moment. Each get call therefore builds a new interactor from whatever the providers
 * return then.
 */
package com.dalnelor.yeeandroid.features.selectuser;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class SelectUserInteractorFactory implements dagger.internal.Factory<SelectUserInteractor> {
  private final javax.inject.Provider<SelectUserDialog> dialog;

  private final javax.inject.Provider<LoginFeature> preferences;

  public SelectUserInteractorFactory(javax.inject.Provider<SelectUserDialog> dialog,
      javax.inject.Provider<LoginFeature> preferences) {
    this.dialog = dialog;
    this.preferences = preferences;
  }

  public static SelectUserInteractorFactory create(javax.inject.Provider<SelectUserDialog> dialog,
      javax.inject.Provider<LoginFeature> preferences) {
    return new SelectUserInteractorFactory(dialog, preferences);
  }

  @Override
  public SelectUserInteractor get() {
    return newInstance(dialog, preferences);
  }

  public static SelectUserInteractor newInstance(javax.inject.Provider<SelectUserDialog> dialog,
      javax.inject.Provider<LoginFeature> preferences) {
    // Java evaluates arguments left to right, so the dialog is resolved before the LoginFeature.
    return new SelectUserInteractor(dialog.get(), preferences.get());
  }
}
