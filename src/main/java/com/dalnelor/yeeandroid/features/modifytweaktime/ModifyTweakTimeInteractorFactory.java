/*
 * Factory that builds a ModifyTweakTimeActionMapper from a LoginFeature Provider. The constructor
 * and create() only keep the provider; get() delegates to newInstance for a new mapper each time.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyTweakTimeInteractorFactory implements dagger.internal.Factory<ModifyTweakTimeActionMapper> {
  private final javax.inject.Provider<LoginFeature> repository;

  public ModifyTweakTimeInteractorFactory(javax.inject.Provider<LoginFeature> repository) {
    this.repository = repository;
  }

  public static ModifyTweakTimeInteractorFactory create(javax.inject.Provider<LoginFeature> repository) {
    return new ModifyTweakTimeInteractorFactory(repository) ; 
  }

  /**
   * Resolving the provider at this point rather than in the constructor lets the factory be wired
   * up before a LoginFeature exists.
   */
  public static ModifyTweakTimeActionMapper newInstance(javax.inject.Provider<LoginFeature> repository) {
    return new ModifyTweakTimeActionMapper(repository.get()) ; 
  }

  @Override
  public ModifyTweakTimeActionMapper get() {
    return newInstance(repository); 
  }
}
