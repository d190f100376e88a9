/*
 * Dependency-free factory for PhotosEventMapper. The static instance is shared, while create() and
 * get() return a new mapper each time.
 */
package com.dalnelor.yeeandroid.features.photos;

public final class PhotosModelFactory implements dagger.internal.Factory<PhotosEventMapper> {
  private static final PhotosModelFactory instance = new PhotosModelFactory() ;

  public PhotosModelFactory() {
  }

  public static PhotosEventMapper create() {
    return new PhotosEventMapper() ; 
  }

  public static PhotosModelFactory getInstance() {
    return instance; 
  }

  @Override
  public PhotosEventMapper get() {
    return create(); 
  }
}
