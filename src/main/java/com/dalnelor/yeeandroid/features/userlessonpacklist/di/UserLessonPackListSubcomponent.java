/*
 * Declares a fragment-scoped Dagger subcomponent that injects UserLessonPackListFragment, created
 * through its nested abstract Builder extending AndroidInjector.Builder.
 */
package com.dalnelor.yeeandroid.features.userlessonpacklist.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.userlessonpacklist.UserLessonPackListFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface UserLessonPackListSubcomponent extends AndroidInjector<UserLessonPackListFragment> {
    abstract class Builder extends AndroidInjector.Builder<UserLessonPackListFragment> {
    }

}
