/*
 * Writes the injected binder into the SelectSchoolDialog field, replacing any earlier value.
 */
package com.dalnelor.yeeandroid.features.selectschool;

public final class SelectSchoolDialogMembersInjector {
  public static void injectBindings(SelectSchoolDialog instance,
      SelectSchoolDialogBinder bindings) {
    instance.selectSchoolDialogBindings = bindings;
  }
}
