/*
 * Factory that builds a PhotosNewsListener from a PhotosFragment and a LoginFeature, both supplied
 * through providers. create() only stores them, and get() delegates to newInstance.
 */
package com.dalnelor.yeeandroid.features.photos;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class PhotosViewHelperFactory implements dagger.internal.Factory<PhotosNewsListener> {
  private final javax.inject.Provider<PhotosFragment> fragment;

  private final javax.inject.Provider<LoginFeature> repository;

  public PhotosViewHelperFactory(javax.inject.Provider<PhotosFragment> fragment,
      javax.inject.Provider<LoginFeature> repository) {
    this.fragment = fragment;
    this.repository = repository;
  }

  public static PhotosViewHelperFactory create(javax.inject.Provider<PhotosFragment> fragment,
      javax.inject.Provider<LoginFeature> repository) {
    return new PhotosViewHelperFactory(fragment, repository) ; 
  }

  public static PhotosNewsListener newInstance(javax.inject.Provider<PhotosFragment> fragment,
      javax.inject.Provider<LoginFeature> repository) {
    // The fragment is resolved before the repository, and both are requested again on every call,
    // so each listener is a new object.
    return new PhotosNewsListener(fragment.get(), repository.get()) ; 
  }

  @Override
  public PhotosNewsListener get() {
    return newInstance(fragment, repository); 
  }
}
