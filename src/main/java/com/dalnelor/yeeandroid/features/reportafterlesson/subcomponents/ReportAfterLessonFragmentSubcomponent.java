/*
 * Declares a fragment-scoped Dagger Android injector for ReportAfterLessonFragment. Its abstract
 * builder comes from AndroidInjector.Builder, which takes the fragment instance and builds the
 * injector.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson.subcomponents;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.reportafterlesson.ReportAfterLessonFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ReportAfterLessonFragmentSubcomponent extends AndroidInjector<ReportAfterLessonFragment> {
    abstract class ReportAfterLessonFragmentSubcomponentBuilder extends AndroidInjector.Builder<ReportAfterLessonFragment> {
    }
}
