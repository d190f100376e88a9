/*
 * Factory that builds a ModifyScoreNewsListener around the ModifyScoreDialog handed out by a
 * Provider. create() only stores the provider; get() delegates to newInstance, which asks the
 * provider for the dialog on every call and wraps it in a new listener each time.
 */
package com.dalnelor.yeeandroid.features.modifyscore;

public final class ModifyScoreHelperFactory implements dagger.internal.Factory<ModifyScoreNewsListener> {
  private final javax.inject.Provider<ModifyScoreDialog> dialog;

  public ModifyScoreHelperFactory(javax.inject.Provider<ModifyScoreDialog> dialog) {
    this.dialog = dialog;
  }

  public static ModifyScoreHelperFactory create(javax.inject.Provider<ModifyScoreDialog> dialog) {
    return new ModifyScoreHelperFactory(dialog) ; 
  }

  public static ModifyScoreNewsListener newInstance(javax.inject.Provider<ModifyScoreDialog> dialog) {
    return new ModifyScoreNewsListener(dialog.get()) ; 
  }

  @Override
  public ModifyScoreNewsListener get() {
    return newInstance(dialog); 
  }
}
