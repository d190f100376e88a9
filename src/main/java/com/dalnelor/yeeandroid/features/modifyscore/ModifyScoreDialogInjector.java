/*
 * Static setters that write dependencies straight into ModifyScoreDialog's fields: the bindings
 * object goes into modifyScoreDialogBindings and the LoginFeature into userFeature, so those
 * fields must be package-visible.
 */
package com.dalnelor.yeeandroid.features.modifyscore;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyScoreDialogInjector {
  public static void injectPresenter(ModifyScoreDialog instance,
      ModifyScoreDialogBindings modifyScoreDialogBindings) {
    instance.modifyScoreDialogBindings = modifyScoreDialogBindings;
  };

  public static void injectRepository(ModifyScoreDialog instance, LoginFeature userFeature) {
    instance.userFeature = userFeature;
  };
}
