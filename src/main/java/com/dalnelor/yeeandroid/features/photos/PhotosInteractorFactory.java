package com.dalnelor.yeeandroid.features.photos;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.sheets.SheetsRepository;

/**
 * Builds a PhotosFeature from the sheets and authorizations repositories; each get() makes a new
 * one.
 */
public final class PhotosInteractorFactory implements g.a.c<PhotosFeature> {
  private final i.a.a<SheetsRepository> sheetsRepository;

  private final i.a.a<AuthorizationsRepository> authorizationsRepository;

  public PhotosInteractorFactory(i.a.a<SheetsRepository> sheetsRepository,
      i.a.a<AuthorizationsRepository> authorizationsRepository) {
    this.sheetsRepository = sheetsRepository;
    this.authorizationsRepository = authorizationsRepository;
  }

  public static PhotosInteractorFactory create(i.a.a<SheetsRepository> sheetsRepository,
      i.a.a<AuthorizationsRepository> authorizationsRepository) {
    return new PhotosInteractorFactory(sheetsRepository, authorizationsRepository) ; 
  }

  public static PhotosFeature newInstance(i.a.a<SheetsRepository> sheetsRepository,
      i.a.a<AuthorizationsRepository> authorizationsRepository) {
    // Both repositories are read here, sheets first. The argument order must match the
    // PhotosFeature constructor.
    return new PhotosFeature(sheetsRepository.get(), authorizationsRepository.get()) ; 
  }

  @Override
  public PhotosFeature get() {
    return newInstance(sheetsRepository, authorizationsRepository); 
  }
}
