/*
 * Dependency-free factory for ModifyTweakTimeViewModelMapper. getInstance returns one shared
 * factory, yet create() and get() still construct a separate mapper on every call.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime;

public final class ModifyTweakTimeModelFactory implements dagger.internal.Factory<ModifyTweakTimeViewModelMapper> {
  private static final ModifyTweakTimeModelFactory instance = new ModifyTweakTimeModelFactory() ;

  public ModifyTweakTimeModelFactory() {
  }

  public static ModifyTweakTimeViewModelMapper create() {
    return new ModifyTweakTimeViewModelMapper() ; 
  }

  public static ModifyTweakTimeModelFactory getInstance() {
    return instance; 
  }

  @Override
  public ModifyTweakTimeViewModelMapper get() {
    return create(); 
  }
}
