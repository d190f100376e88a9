/*
 * Declares a fragment-scoped Dagger subcomponent that injects LaunchFragment, with an abstract
 * Builder inheriting AndroidInjector.Builder, which is seeded with the fragment instance.
 */
package com.dalnelor.yeeandroid.features.launch.injection;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.launch.LaunchFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface LaunchFragmentSubcomponent extends AndroidInjector<LaunchFragment> {
    abstract class Builder extends AndroidInjector.Builder<LaunchFragment> {

    }
}
