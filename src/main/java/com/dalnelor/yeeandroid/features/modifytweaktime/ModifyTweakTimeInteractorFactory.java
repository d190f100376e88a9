package com.dalnelor.yeeandroid.features.modifytweaktime;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyTweakTimeInteractorFactory implements g.a.c<ModifyTweakTimeActionMapper> {
  private final i.a.a<LoginFeature> repository;

  public ModifyTweakTimeInteractorFactory(i.a.a<LoginFeature> repository) {
    this.repository = repository;
  }

  public static ModifyTweakTimeInteractorFactory create(i.a.a<LoginFeature> repository) {
    return new ModifyTweakTimeInteractorFactory(repository) ; 
  }

  public static ModifyTweakTimeActionMapper newInstance(i.a.a<LoginFeature> repository) {
    // The LoginFeature is read on each call, so every mapper gets the instance the source yields
    // then.
    return new ModifyTweakTimeActionMapper(repository.get()) ; 
  }

  @Override
  public ModifyTweakTimeActionMapper get() {
    return newInstance(repository); 
  }
}
