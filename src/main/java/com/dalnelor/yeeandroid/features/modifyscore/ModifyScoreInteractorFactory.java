/*
 * Factory that builds a ModifyScoreActionMapper from a LoginFeature supplied through a Provider.
 * create() only captures the provider, and get() forwards it to newInstance, so every get() yields
 * a distinct mapper.
 */
package com.dalnelor.yeeandroid.features.modifyscore;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyScoreInteractorFactory implements dagger.internal.Factory<ModifyScoreActionMapper> {
  private final javax.inject.Provider<LoginFeature> repository;

  public ModifyScoreInteractorFactory(javax.inject.Provider<LoginFeature> repository) {
    this.repository = repository;
  }

  public static ModifyScoreInteractorFactory create(javax.inject.Provider<LoginFeature> repository) {
    return new ModifyScoreInteractorFactory(repository) ; 
  }

  /**
   * The provider is read here at build time, not when the factory is constructed, so the factory
   * can exist before any LoginFeature is available.
   */
  public static ModifyScoreActionMapper newInstance(javax.inject.Provider<LoginFeature> repository) {
    return new ModifyScoreActionMapper(repository.get()) ; 
  }

  @Override
  public ModifyScoreActionMapper get() {
    return newInstance(repository); 
  }
}
