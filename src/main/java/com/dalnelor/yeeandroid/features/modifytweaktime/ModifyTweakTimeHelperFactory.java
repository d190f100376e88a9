/*
 * Factory that builds a ModifyTweakTimeNewsListener around the ModifyTweakTimeDialog from a
 * Provider. create() only stores the provider, and get() goes through newInstance, so each call
 * returns a new listener.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime;

public final class ModifyTweakTimeHelperFactory implements dagger.internal.Factory<ModifyTweakTimeNewsListener> {
  private final javax.inject.Provider<ModifyTweakTimeDialog> dialog;

  public ModifyTweakTimeHelperFactory(javax.inject.Provider<ModifyTweakTimeDialog> dialog) {
    this.dialog = dialog;
  }

  public static ModifyTweakTimeHelperFactory create(javax.inject.Provider<ModifyTweakTimeDialog> dialog) {
    return new ModifyTweakTimeHelperFactory(dialog) ; 
  }

  /**
   * The dialog is fetched from the provider on every call, not cached in the factory.
   */
  public static ModifyTweakTimeNewsListener newInstance(javax.inject.Provider<ModifyTweakTimeDialog> dialog) {
    return new ModifyTweakTimeNewsListener(dialog.get()) ; 
  }

  @Override
  public ModifyTweakTimeNewsListener get() {
    return newInstance(dialog); 
  }
}
