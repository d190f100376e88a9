/*
 * Declares a fragment-scoped dagger.android injector for PointsFragment, whose nested Builder
 * seeds the fragment instance before building.
 */
package com.dalnelor.yeeandroid.features.points.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.points.PointsFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface PointsSubcomponent extends AndroidInjector<PointsFragment> {

  abstract class Builder extends AndroidInjector.Builder<PointsFragment> {}
}
