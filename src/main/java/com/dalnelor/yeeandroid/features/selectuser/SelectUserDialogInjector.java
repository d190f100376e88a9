/*
 * Assigns a SelectUserDialogBinder to the dialog's selectUserDialogBindings field during member
 * injection.
 */
package com.dalnelor.yeeandroid.features.selectuser;

public final class SelectUserDialogInjector {
  public static void injectPresenter(SelectUserDialog instance, SelectUserDialogBinder presenter) {
    instance.selectUserDialogBindings = presenter;
  }
}
