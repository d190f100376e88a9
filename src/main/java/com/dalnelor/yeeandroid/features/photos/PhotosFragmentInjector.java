/*
 * Static setter that stores the PhotosViewBinder in PhotosFragment's package-visible
 * photosFragmentBinding field.
 */
package com.dalnelor.yeeandroid.features.photos;

public final class PhotosFragmentInjector {
  public static void injectPresenter(PhotosFragment instance,
      PhotosViewBinder photosBinding) {
    instance.photosFragmentBinding = photosBinding;
  };
}
