package com.dalnelor.yeeandroid.features.photos;

import com.dalnelor.yeeandroid.feature.LoginFeature;

/**
 * Builds PhotosNewsListener; the field named repository holds a LoginFeature.
 */
public final class PhotosViewHelperFactory implements g.a.c<PhotosNewsListener> {
  private final i.a.a<PhotosFragment> fragment;

  private final i.a.a<LoginFeature> repository;

  public PhotosViewHelperFactory(i.a.a<PhotosFragment> fragment,
      i.a.a<LoginFeature> repository) {
    this.fragment = fragment;
    this.repository = repository;
  }

  public static PhotosViewHelperFactory create(i.a.a<PhotosFragment> fragment,
      i.a.a<LoginFeature> repository) {
    return new PhotosViewHelperFactory(fragment, repository) ; 
  }

  public static PhotosNewsListener newInstance(i.a.a<PhotosFragment> fragment,
      i.a.a<LoginFeature> repository) {
    // Fragment and LoginFeature are read on each call, so each listener gets the instances current
    // then.
    return new PhotosNewsListener(fragment.get(), repository.get()) ; 
  }

  @Override
  public PhotosNewsListener get() {
    return newInstance(fragment, repository); 
  }
}
