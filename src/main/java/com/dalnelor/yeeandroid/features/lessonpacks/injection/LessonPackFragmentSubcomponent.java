/*
 * Declares a fragment-scoped Dagger subcomponent that injects LessonPackFragment; its public
 * abstract Builder inherits AndroidInjector.Builder, which is seeded with the fragment.
 */
package com.dalnelor.yeeandroid.features.lessonpacks.injection;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.lessonpacks.LessonPackFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface LessonPackFragmentSubcomponent extends AndroidInjector<LessonPackFragment> {
    public abstract class Builder extends AndroidInjector.Builder<LessonPackFragment> {

    }
}
