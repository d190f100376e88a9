/*
 * Declares a fragment-scoped Dagger injector for SelectUserDialog.
 */
package com.dalnelor.yeeandroid.features.selectuser.injection;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.selectuser.SelectUserDialog;

import dagger.android.AndroidInjector;

@FragmentScope
public interface SelectUserSubcomponent extends AndroidInjector<SelectUserDialog> {

  /**
   * Abstract builder that the Android injection framework uses to create this subcomponent.
   */
  abstract class SelectUserSubcomponentBuilder extends AndroidInjector.Builder<SelectUserDialog> {

  }
}
