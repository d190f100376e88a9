/*
 * Declares a fragment-scoped Dagger subcomponent that performs member injection into
 * StudentInfoFragment and is created through its abstract Builder.
 */
package com.dalnelor.yeeandroid.features.studentinfo.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.studentinfo.StudentInfoFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface StudentInfoSubcomponent extends AndroidInjector<StudentInfoFragment> {
  abstract class Builder extends AndroidInjector.Builder<StudentInfoFragment> { }
}
