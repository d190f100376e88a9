package com.dalnelor.yeeandroid.features.modifyscore;

public final class ModifyScoreHelperFactory implements g.a.c<ModifyScoreNewsListener> {
  private final i.a.a<ModifyScoreDialog> dialog;

  public ModifyScoreHelperFactory(i.a.a<ModifyScoreDialog> dialog) {
    this.dialog = dialog;
  }

  public static ModifyScoreHelperFactory create(i.a.a<ModifyScoreDialog> dialog) {
    return new ModifyScoreHelperFactory(dialog) ; 
  }

  public static ModifyScoreNewsListener newInstance(i.a.a<ModifyScoreDialog> dialog) {
    // Each call makes a new listener, bound to the dialog the source returns at that moment.
    return new ModifyScoreNewsListener(dialog.get()) ; 
  }

  @Override
  public ModifyScoreNewsListener get() {
    return newInstance(dialog); 
  }
}
