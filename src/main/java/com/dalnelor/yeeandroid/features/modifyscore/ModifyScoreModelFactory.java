/*
 * Dependency-free factory for ModifyScoreStateMapper: the single static instance returned by
 * getInstance can be shared, while create() and get() produce a new mapper on every call.
 */
package com.dalnelor.yeeandroid.features.modifyscore;

public final class ModifyScoreModelFactory implements dagger.internal.Factory<ModifyScoreStateMapper> {
  private static final ModifyScoreModelFactory instance = new ModifyScoreModelFactory() ;

  public ModifyScoreModelFactory() {
  }

  public static ModifyScoreStateMapper create() {
    return new ModifyScoreStateMapper() ; 
  }

  public static ModifyScoreModelFactory getInstance() {
    return instance; 
  }

  @Override
  public ModifyScoreStateMapper get() {
    return create(); 
  }
}
