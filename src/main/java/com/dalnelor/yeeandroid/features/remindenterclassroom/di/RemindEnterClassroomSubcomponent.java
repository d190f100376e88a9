/*
 * Declares a fragment-scoped dagger.android injector for RemindEnterClassroomDialog. Bindings in
 * this scope are shared within one built subcomponent.
 */
package com.dalnelor.yeeandroid.features.remindenterclassroom.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.remindenterclassroom.RemindEnterClassroomDialog;

import dagger.android.AndroidInjector;

@FragmentScope
public interface RemindEnterClassroomSubcomponent extends AndroidInjector<RemindEnterClassroomDialog> {

  /**
   * The seeded dialog instance becomes available to this subcomponent's bindings.
   */
  abstract class Builder extends AndroidInjector.Builder<RemindEnterClassroomDialog> {}
}
