/*
 * Declares the fragment-scoped injector for ModifyClassDialog. Its Builder, inherited from
 * AndroidInjector.Builder, receives the dialog instance and builds this subcomponent.
 */
package com.dalnelor.yeeandroid.features.modifyclass.injection;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.modifyclass.ModifyClassDialog;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ModifyClassDialogSubcomponent extends AndroidInjector<ModifyClassDialog> {

    abstract class Builder extends AndroidInjector.Builder<ModifyClassDialog> {

    }
}
