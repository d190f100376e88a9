/*
 * Declares a fragment-scoped Dagger injector for SelectSchoolDialog.
 */
package com.dalnelor.yeeandroid.features.selectschool.injection;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.selectschool.SelectSchoolDialog;

import dagger.android.AndroidInjector;

@FragmentScope
public interface SelectSchoolSubcomponent extends AndroidInjector<SelectSchoolDialog> {

  /**
   * Abstract builder that the Android injection framework uses to create the subcomponent.
   */
  abstract class SelectSchoolSubcomponentBuilder extends AndroidInjector.Builder<SelectSchoolDialog> {

  }
}
