/*
 * Declares a fragment-scoped Dagger Android injector for ModifyTweakTimeDialog, with a Builder
 * that only fixes AndroidInjector.Builder to that dialog type.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime.component;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.modifytweaktime.ModifyTweakTimeDialog;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ModifyTweakTimeDialogSubcomponent extends AndroidInjector<ModifyTweakTimeDialog> {

  abstract class Builder extends AndroidInjector.Builder<ModifyTweakTimeDialog> {

  }
}
