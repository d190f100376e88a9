/*
 * Declares a fragment-scoped dagger.android injector for PhotosFragment, built through a nested
 * Builder that seeds the fragment instance.
 */
package com.dalnelor.yeeandroid.features.photos.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.photos.PhotosFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface PhotosSubcomponent extends AndroidInjector<PhotosFragment> {

  abstract class Builder extends AndroidInjector.Builder<PhotosFragment> {}
}
