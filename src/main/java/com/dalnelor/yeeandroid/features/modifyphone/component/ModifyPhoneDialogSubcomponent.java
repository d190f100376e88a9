/*
 * Declares a fragment-scoped Dagger Android injector for ModifyPhoneDialog; its nested Builder
 * adds nothing beyond AndroidInjector.Builder, so instances are built through that base contract.
 */
package com.dalnelor.yeeandroid.features.modifyphone.component;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.modifyphone.ModifyPhoneDialog;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ModifyPhoneDialogSubcomponent
  extends AndroidInjector<ModifyPhoneDialog> {

  abstract class Builder extends AndroidInjector.Builder<ModifyPhoneDialog> {

  }
}
