package com.dalnelor.yeeandroid.features.modifytweaktime;

public final class ModifyTweakTimeHelperFactory implements g.a.c<ModifyTweakTimeNewsListener> {
  private final i.a.a<ModifyTweakTimeDialog> dialog;

  public ModifyTweakTimeHelperFactory(i.a.a<ModifyTweakTimeDialog> dialog) {
    this.dialog = dialog;
  }

  public static ModifyTweakTimeHelperFactory create(i.a.a<ModifyTweakTimeDialog> dialog) {
    return new ModifyTweakTimeHelperFactory(dialog) ; 
  }

  public static ModifyTweakTimeNewsListener newInstance(i.a.a<ModifyTweakTimeDialog> dialog) {
    // A new listener per call, bound to the dialog the source returns at that moment.
    return new ModifyTweakTimeNewsListener(dialog.get()) ; 
  }

  @Override
  public ModifyTweakTimeNewsListener get() {
    return newInstance(dialog); 
  }
}
