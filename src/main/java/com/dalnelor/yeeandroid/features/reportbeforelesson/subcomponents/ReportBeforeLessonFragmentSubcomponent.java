/*
 * Declares a fragment-scoped Dagger Android injector for ReportBeforeLessonFragment. Its empty
 * abstract builder inherits AndroidInjector.Builder, which takes the fragment instance and builds
 * the injector.
 */
package com.dalnelor.yeeandroid.features.reportbeforelesson.subcomponents;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.reportbeforelesson.ReportBeforeLessonFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ReportBeforeLessonFragmentSubcomponent extends AndroidInjector<ReportBeforeLessonFragment> {
    abstract class ReportBeforeLessonFragmentSubcomponentBuilder extends AndroidInjector.Builder<ReportBeforeLessonFragment> {

    }
}
