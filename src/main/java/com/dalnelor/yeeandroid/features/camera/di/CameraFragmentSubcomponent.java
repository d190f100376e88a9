/*
 * Dagger Android subcomponent that injects a CameraFragment within the FragmentScope; its nested
 * Builder takes the fragment and builds the injector for it.
 */
package com.dalnelor.yeeandroid.features.camera.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.camera.CameraFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CameraFragmentSubcomponent extends AndroidInjector<CameraFragment> {

    abstract class Builder extends AndroidInjector.Builder<CameraFragment> {}

}
