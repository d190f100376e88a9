/*
 * Assembles ModifyTweakTimePresenter from five providers: the dialog, a LoginFeature, the action
 * mapper, the view-model mapper and the news listener. create() and the constructor only record
 * the providers. get() passes them to newInstance, which resolves them and calls the presenter's
 * constructor, so no dependency is requested until a presenter is actually needed.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyTweakTimePresenterFactory implements dagger.internal.Factory<ModifyTweakTimePresenter> {
  private final javax.inject.Provider<ModifyTweakTimeDialog> dialog;

  private final javax.inject.Provider<LoginFeature> repository;

  private final javax.inject.Provider<ModifyTweakTimeActionMapper> interactor;

  private final javax.inject.Provider<ModifyTweakTimeViewModelMapper> model;

  private final javax.inject.Provider<ModifyTweakTimeNewsListener> helper;

  /**
   * Storing providers instead of resolved values means the factory itself holds no dialog or
   * repository instance between calls.
   */
  public ModifyTweakTimePresenterFactory(
      javax.inject.Provider<ModifyTweakTimeDialog> dialog,
      javax.inject.Provider<LoginFeature> repository,
      javax.inject.Provider<ModifyTweakTimeActionMapper> interactor,
      javax.inject.Provider<ModifyTweakTimeViewModelMapper> model,
      javax.inject.Provider<ModifyTweakTimeNewsListener> helper) {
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

  public static ModifyTweakTimePresenterFactory create(
      javax.inject.Provider<ModifyTweakTimeDialog> dialog,
      javax.inject.Provider<LoginFeature> repository,
      javax.inject.Provider<ModifyTweakTimeActionMapper> interactor,
      javax.inject.Provider<ModifyTweakTimeViewModelMapper> model,
      javax.inject.Provider<ModifyTweakTimeNewsListener> helper) {
    return new ModifyTweakTimePresenterFactory(dialog, repository, interactor, model, helper);
  }

  public static ModifyTweakTimePresenter newInstance(
      javax.inject.Provider<ModifyTweakTimeDialog> dialog,
      javax.inject.Provider<LoginFeature> repository,
      javax.inject.Provider<ModifyTweakTimeActionMapper> interactor,
      javax.inject.Provider<ModifyTweakTimeViewModelMapper> model,
      javax.inject.Provider<ModifyTweakTimeNewsListener> helper) {
    // Providers are resolved left to right, dialog first and helper last, and all five are
    // resolved again on every call. Two presenters therefore share collaborators only if the
    // providers return the same objects.
    return new ModifyTweakTimePresenter(dialog.get(), repository.get(), interactor.get(), model.get(), helper.get());
  }
}
