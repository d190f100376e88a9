/*
 * Factory that produces a PhotosFeature from a SheetsRepository and an AuthorizationsRepository,
 * each supplied through a Provider. create() only captures the two providers; get() goes through
 * newInstance, which resolves both and constructs a new PhotosFeature on every call.
 */
package com.dalnelor.yeeandroid.features.photos;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.sheets.SheetsRepository;

public final class PhotosInteractorFactory implements dagger.internal.Factory<PhotosFeature> {
  /**
   * Held as a provider so that the repository is looked up only when a feature is built.
   */
  private final javax.inject.Provider<SheetsRepository> sheetsRepository;

  private final javax.inject.Provider<AuthorizationsRepository> authorizationsRepository;

  public PhotosInteractorFactory(javax.inject.Provider<SheetsRepository> sheetsRepository,
      javax.inject.Provider<AuthorizationsRepository> authorizationsRepository) {
    this.sheetsRepository = sheetsRepository;
    this.authorizationsRepository = authorizationsRepository;
  }

  public static PhotosInteractorFactory create(javax.inject.Provider<SheetsRepository> sheetsRepository,
      javax.inject.Provider<AuthorizationsRepository> authorizationsRepository) {
    return new PhotosInteractorFactory(sheetsRepository, authorizationsRepository) ; 
  }

  public static PhotosFeature newInstance(javax.inject.Provider<SheetsRepository> sheetsRepository,
      javax.inject.Provider<AuthorizationsRepository> authorizationsRepository) {
    // Both providers are resolved on each call, sheets first, so a factory created early needs
    // neither repository until get() runs.
    return new PhotosFeature(sheetsRepository.get(), authorizationsRepository.get()) ; 
  }

  @Override
  public PhotosFeature get() {
    return newInstance(sheetsRepository, authorizationsRepository); 
  }
}
