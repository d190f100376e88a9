package com.dalnelor.yeeandroid.features.modifytweaktime;

import com.dalnelor.yeeandroid.feature.LoginFeature;

/**
 * Each get() builds a new ModifyTweakTimePresenter, and nothing here caches it.
 */
public final class ModifyTweakTimePresenterFactory implements g.a.c<ModifyTweakTimePresenter> {
  private final i.a.a<ModifyTweakTimeDialog> dialog;

  private final i.a.a<LoginFeature> repository;

  private final i.a.a<ModifyTweakTimeActionMapper> interactor;

  private final i.a.a<ModifyTweakTimeViewModelMapper> model;

  private final i.a.a<ModifyTweakTimeNewsListener> helper;

  /**
   * Stores the sources only; none is read until get() or newInstance.
   */
  public ModifyTweakTimePresenterFactory(
      i.a.a<ModifyTweakTimeDialog> dialog,
      i.a.a<LoginFeature> repository,
      i.a.a<ModifyTweakTimeActionMapper> interactor,
      i.a.a<ModifyTweakTimeViewModelMapper> model,
      i.a.a<ModifyTweakTimeNewsListener> helper) {
    this.dialog = dialog;
    this.repository = repository;
    this.interactor = interactor;
    this.model = model;
    this.helper = helper;
  }

  @Override
  public ModifyTweakTimePresenter get() {
    return newInstance(dialog, repository, interactor, model, helper);
  }

  /**
   * Static counterpart of the constructor; it also leaves the sources unread.
   */
  public static ModifyTweakTimePresenterFactory create(
      i.a.a<ModifyTweakTimeDialog> dialog,
      i.a.a<LoginFeature> repository,
      i.a.a<ModifyTweakTimeActionMapper> interactor,
      i.a.a<ModifyTweakTimeViewModelMapper> model,
      i.a.a<ModifyTweakTimeNewsListener> helper) {
    return new ModifyTweakTimePresenterFactory(dialog, repository, interactor, model, helper);
  }

  public static ModifyTweakTimePresenter newInstance(
      i.a.a<ModifyTweakTimeDialog> dialog,
      i.a.a<LoginFeature> repository,
      i.a.a<ModifyTweakTimeActionMapper> interactor,
      i.a.a<ModifyTweakTimeViewModelMapper> model,
      i.a.a<ModifyTweakTimeNewsListener> helper) {
    // All five sources are read once, in this order. The order must match the presenter's
    // constructor parameters.
    return new ModifyTweakTimePresenter(dialog.get(), repository.get(), interactor.get(), model.get(), helper.get());
  }
}
