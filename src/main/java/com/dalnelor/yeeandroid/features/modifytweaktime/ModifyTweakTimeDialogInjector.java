/*
 * Static setters that place dependencies in ModifyTweakTimeDialog's package-visible fields: the
 * presenter goes into modifyTweakTimeDialogBindings and the LoginFeature into the field named
 * viewModelFactory.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyTweakTimeDialogInjector {
  public static void injectPresenter(ModifyTweakTimeDialog instance,
      ModifyTweakTimePresenter modifyTweakTimeDialogBindings) {
    instance.modifyTweakTimeDialogBindings = modifyTweakTimeDialogBindings;
  };

  public static void injectRepository(ModifyTweakTimeDialog instance, LoginFeature viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  };
}
