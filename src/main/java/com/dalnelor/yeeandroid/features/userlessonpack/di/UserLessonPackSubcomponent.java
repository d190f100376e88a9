/*
 * Declares a fragment-scoped Dagger subcomponent for injecting UserLessonPackFragment,
 * instantiated through the nested abstract Builder that extends AndroidInjector.Builder.
 */
package com.dalnelor.yeeandroid.features.userlessonpack.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.userlessonpack.UserLessonPackFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface UserLessonPackSubcomponent extends AndroidInjector<UserLessonPackFragment> {
    abstract class Builder extends AndroidInjector.Builder<UserLessonPackFragment> {
    }

}
