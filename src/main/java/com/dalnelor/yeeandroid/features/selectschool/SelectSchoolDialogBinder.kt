/*
 * Connects the dialog to the features in its fragment scope. Feature state reaches the dialog
 * through vmtf, and dialog events go to SelectSchoolFeature through uitf and to LoginFeature
 * through uitf2.
 */
package com.dalnelor.yeeandroid.features.selectschool

import com.badoo.mvicore.binder.named
import com.badoo.mvicore.binder.using
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.LoginFeature

@FragmentScope
class SelectSchoolDialogBinder(
  view: SelectSchoolDialog,
  private val feature: SelectSchoolFeature,
  private val userFeature: LoginFeature,
  private val vmtf: SelectSchoolViewModelMapper,
  private val uitf: SchoolNewsMapper,
  private val uitf2: SchoolUpdateMapper
) : com.badoo.mvicore.android.AndroidBindings<SelectSchoolDialog>(view) {
  /**
   * The dialog calls this from onFirstViewCreated.
   */
  override fun setup(view: SelectSchoolDialog) {
    binder.bind(
      feature to view using vmtf named "SelectSchoolDialog.ViewModels")
    binder.bind(
      view to feature using uitf named "SelectSchoolDialog.UIEvent1")
    binder.bind(
      view to userFeature using uitf2 named "SelectSchoolDialog.UIEvent2")
  }
}
