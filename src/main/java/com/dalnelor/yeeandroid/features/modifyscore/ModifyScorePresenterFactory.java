package com.dalnelor.yeeandroid.features.modifyscore;

import com.dalnelor.yeeandroid.feature.LoginFeature;

/**
 * Builds ModifyScoreDialogBindings, not a presenter; every get() makes a new one.
 */
public final class ModifyScorePresenterFactory implements g.a.c<ModifyScoreDialogBindings> {
  private final i.a.a<ModifyScoreDialog> dialog;

  private final i.a.a<LoginFeature> repository;

  private final i.a.a<ModifyScoreActionMapper> interactor;

  private final i.a.a<ModifyScoreStateMapper> model;

  private final i.a.a<ModifyScoreNewsListener> helper;

  /**
   * Only stores the five sources; none is read until get() or newInstance.
   */
  public ModifyScorePresenterFactory(
      i.a.a<ModifyScoreDialog> dialog,
      i.a.a<LoginFeature> repository,
      i.a.a<ModifyScoreActionMapper> interactor,
      i.a.a<ModifyScoreStateMapper> model,
      i.a.a<ModifyScoreNewsListener> helper) {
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
      i.a.a<ModifyScoreDialog> dialog,
      i.a.a<LoginFeature> repository,
      i.a.a<ModifyScoreActionMapper> interactor,
      i.a.a<ModifyScoreStateMapper> model,
      i.a.a<ModifyScoreNewsListener> helper) {
    return new ModifyScorePresenterFactory(dialog, repository, interactor, model, helper);
  }

  public static ModifyScoreDialogBindings newInstance(
      i.a.a<ModifyScoreDialog> dialog,
      i.a.a<LoginFeature> repository,
      i.a.a<ModifyScoreActionMapper> interactor,
      i.a.a<ModifyScoreStateMapper> model,
      i.a.a<ModifyScoreNewsListener> helper) {
    // Reads all five sources once, in this order. The order must match the
    // ModifyScoreDialogBindings constructor parameters.
    return new ModifyScoreDialogBindings(dialog.get(), repository.get(), interactor.get(), model.get(), helper.get());
  }
}
