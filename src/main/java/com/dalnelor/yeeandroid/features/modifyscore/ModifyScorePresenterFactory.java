/*
 * Assembles ModifyScoreDialogBindings from five providers: the dialog, a LoginFeature, the action
 * mapper, the state mapper and the news listener. create() and the constructor only store the
 * providers, so nothing is resolved until get() runs. get() hands all five to newInstance, which
 * resolves them and passes the results to the bindings constructor.
 */
package com.dalnelor.yeeandroid.features.modifyscore;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyScorePresenterFactory implements dagger.internal.Factory<ModifyScoreDialogBindings> {
  private final javax.inject.Provider<ModifyScoreDialog> dialog;

  private final javax.inject.Provider<LoginFeature> repository;

  private final javax.inject.Provider<ModifyScoreActionMapper> interactor;

  private final javax.inject.Provider<ModifyScoreStateMapper> model;

  private final javax.inject.Provider<ModifyScoreNewsListener> helper;

  /**
   * Keeps the providers themselves rather than their values, so each get() call sees whatever the
   * providers return at that moment.
   */
  public ModifyScorePresenterFactory(
      javax.inject.Provider<ModifyScoreDialog> dialog,
      javax.inject.Provider<LoginFeature> repository,
      javax.inject.Provider<ModifyScoreActionMapper> interactor,
      javax.inject.Provider<ModifyScoreStateMapper> model,
      javax.inject.Provider<ModifyScoreNewsListener> helper) {
    this.dialog = dialog;
    this.repository = repository;
    this.interactor = interactor;
    this.model = model;
    this.helper = helper;
  }

  @Override
  public ModifyScoreDialogBindings get() {
    return newInstance(dialog, repository, interactor, model, helper);
  }

  public static ModifyScorePresenterFactory create(
      javax.inject.Provider<ModifyScoreDialog> dialog,
      javax.inject.Provider<LoginFeature> repository,
      javax.inject.Provider<ModifyScoreActionMapper> interactor,
      javax.inject.Provider<ModifyScoreStateMapper> model,
      javax.inject.Provider<ModifyScoreNewsListener> helper) {
    return new ModifyScorePresenterFactory(dialog, repository, interactor, model, helper);
  }

  public static ModifyScoreDialogBindings newInstance(
      javax.inject.Provider<ModifyScoreDialog> dialog,
      javax.inject.Provider<LoginFeature> repository,
      javax.inject.Provider<ModifyScoreActionMapper> interactor,
      javax.inject.Provider<ModifyScoreStateMapper> model,
      javax.inject.Provider<ModifyScoreNewsListener> helper) {
    // Providers are resolved in argument order, dialog first and helper last. Each call resolves
    // all five again, so two get() calls give two separate bindings objects whose parts are shared
    // only if the providers themselves return the same instances.
    return new ModifyScoreDialogBindings(dialog.get(), repository.get(), interactor.get(), model.get(), helper.get());
  }
}
