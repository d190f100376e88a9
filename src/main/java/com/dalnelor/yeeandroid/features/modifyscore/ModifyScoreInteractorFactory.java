package com.dalnelor.yeeandroid.features.modifyscore;

import com.dalnelor.yeeandroid.feature.LoginFeature;

/**
 * Builds ModifyScoreActionMapper from a LoginFeature source.
 */
public final class ModifyScoreInteractorFactory implements g.a.c<ModifyScoreActionMapper> {
  private final i.a.a<LoginFeature> repository;

  public ModifyScoreInteractorFactory(i.a.a<LoginFeature> repository) {
    this.repository = repository;
  }

  public static ModifyScoreInteractorFactory create(i.a.a<LoginFeature> repository) {
    return new ModifyScoreInteractorFactory(repository) ; 
  }

  public static ModifyScoreActionMapper newInstance(i.a.a<LoginFeature> repository) {
    // The LoginFeature is read on each call, so each mapper gets whatever the source yields then.
    return new ModifyScoreActionMapper(repository.get()) ; 
  }

  @Override
  public ModifyScoreActionMapper get() {
    return newInstance(repository); 
  }
}
