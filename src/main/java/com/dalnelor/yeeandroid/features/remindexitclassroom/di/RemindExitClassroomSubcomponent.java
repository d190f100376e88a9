/*
 * Declares a fragment-scoped dagger.android injector for RemindExitClassroomDialog, built through
 * a nested Builder that seeds the dialog.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.remindexitclassroom.RemindExitClassroomDialog;

import dagger.android.AndroidInjector;

@FragmentScope
public interface RemindExitClassroomSubcomponent extends AndroidInjector<RemindExitClassroomDialog> {

  abstract class Builder extends AndroidInjector.Builder<RemindExitClassroomDialog> {}
}
