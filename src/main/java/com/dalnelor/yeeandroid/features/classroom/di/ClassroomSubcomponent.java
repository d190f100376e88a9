/*
 * Declares a fragment-scoped Dagger subcomponent that injects ClassroomFragment; its nested
 * abstract Builder takes the fragment instance before building the injector.
 */
package com.dalnelor.yeeandroid.features.classroom.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.classroom.ClassroomFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ClassroomSubcomponent extends AndroidInjector<ClassroomFragment> {
    abstract class Builder extends AndroidInjector.Builder<ClassroomFragment> {}
}
