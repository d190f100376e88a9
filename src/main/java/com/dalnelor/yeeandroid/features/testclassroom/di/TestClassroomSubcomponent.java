/*
 * Declares a fragment-scoped Dagger subcomponent that injects members into TestClassroomFragment,
 * built through the nested AndroidInjector Builder.
 */
package com.dalnelor.yeeandroid.features.testclassroom.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.testclassroom.TestClassroomFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface TestClassroomSubcomponent extends AndroidInjector<TestClassroomFragment> {
  abstract class Builder extends AndroidInjector.Builder<TestClassroomFragment> { }
}
