/*
 * Declares a fragment-scoped Dagger Android injector for ModifyScoreDialog; its nested Builder
 * only narrows AndroidInjector.Builder to that dialog type.
 */
package com.dalnelor.yeeandroid.features.modifyscore.component;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.modifyscore.ModifyScoreDialog;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ModifyScoreDialogSubcomponent extends AndroidInjector<ModifyScoreDialog> {

  abstract class Builder extends AndroidInjector.Builder<ModifyScoreDialog> {

  }
}
