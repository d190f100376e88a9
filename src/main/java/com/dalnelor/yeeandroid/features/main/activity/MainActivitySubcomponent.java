/*
 * Declares an activity-scoped Dagger Android injector for MainActivity, whose nested abstract
 * builder Dagger's AndroidInjector support implements to create it.
 */
package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.data.di.scope.ActivityScope;
import com.dalnelor.yeeandroid.features.main.MainActivity;

import dagger.android.AndroidInjector;

@ActivityScope
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    abstract class Builder extends AndroidInjector.Builder<MainActivity>{

    }

}
