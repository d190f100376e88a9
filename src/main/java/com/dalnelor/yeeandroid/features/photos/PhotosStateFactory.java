/*
 * Dependency-free factory for PhotosViewModelMapper. getInstance returns one shared factory, and
 * every create() or get() call constructs a new mapper.
 */
package com.dalnelor.yeeandroid.features.photos;

public final class PhotosStateFactory implements dagger.internal.Factory<PhotosViewModelMapper> {
  private static final PhotosStateFactory instance = new PhotosStateFactory() ;

  public PhotosStateFactory() {
  }

  public static PhotosViewModelMapper create() {
    return new PhotosViewModelMapper() ; 
  }

  public static PhotosStateFactory getInstance() {
    return instance; 
  }

  @Override
  public PhotosViewModelMapper get() {
    return create(); 
  }
}
