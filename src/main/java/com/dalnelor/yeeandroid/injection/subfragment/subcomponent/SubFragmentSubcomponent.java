/*
 * Dagger subcomponent that injects a PointRecordsFragment; FragmentScope bindings are shared
 * within one component, and the builder takes the fragment being injected.
 */
package com.dalnelor.yeeandroid.injection.subfragment.subcomponent;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.injection.subfragment.PointRecordsFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface SubFragmentSubcomponent extends AndroidInjector<PointRecordsFragment> {
  abstract class SubFragmentSubcomponentBuilder extends AndroidInjector.Builder<PointRecordsFragment> {}
}
