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
) : com.badoo.mvicore.android.a<SelectSchoolDialog>(view) {
  /**
   * Feature state flows to the view through `vmtf`. The view's UI events flow to `feature` through
   * `uitf` and to `userFeature` through `uitf2`. The names label each connection.
   */
  fun bind(view: SelectSchoolDialog) {
    this.a() +=
      feature to view using vmtf named "SelectSchoolDialog.ViewModels"
    this.a() +=
      view to feature using uitf named "SelectSchoolDialog.UIEvent1"
    this.a() +=
      view to userFeature using uitf2 named "SelectSchoolDialog.UIEvent2"
  }
}
