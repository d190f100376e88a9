/*
 * Declares the fragment-scoped injector for MineFragment. Its Builder, inherited from
 * AndroidInjector.Builder, takes the fragment instance and builds this subcomponent.
 */
package com.dalnelor.yeeandroid.features.mine.injection;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.mine.MineFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {

    abstract class Builder extends AndroidInjector.Builder<MineFragment> {

    }
}
