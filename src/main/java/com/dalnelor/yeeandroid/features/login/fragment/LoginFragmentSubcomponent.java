/*
 * Declares a fragment-scoped Dagger Android injector for LoginFragment, whose nested abstract
 * builder Dagger's AndroidInjector support implements to create it.
 */
package com.dalnelor.yeeandroid.features.login.fragment;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.login.LoginFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {
    }

}
