/*
 * Declares a fragment-scoped Dagger Android injector for SchedulesFragment, whose abstract builder
 * inherits AndroidInjector.Builder.
 */
package com.dalnelor.yeeandroid.features.schedules.subcomponents;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.schedules.SchedulesFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface SchedulesFragmentSubcomponent extends AndroidInjector<SchedulesFragment> {
    abstract class SchedulesFragmentSubcomponentBuilder extends AndroidInjector.Builder<SchedulesFragment> {
    }
}
