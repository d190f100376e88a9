/*
 * Dagger Android subcomponent that injects a BreaktimeFragment within the FragmentScope; its
 * nested Builder takes the fragment instance and builds the injector for it.
 */
package com.dalnelor.yeeandroid.features.breaktime.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface BreaktimeFragmentSubcomponent extends AndroidInjector<BreaktimeFragment> {

    abstract class Builder extends AndroidInjector.Builder<BreaktimeFragment> {}

}
