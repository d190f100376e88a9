/*
 * Stores the given ModifyPhoneDialogBindings into the dialog's modifyPhoneDialogBindings field
 * without checks, so a null is kept as null.
 */
package com.dalnelor.yeeandroid.features.modifyphone;

public final class ModifyPhoneDialogMembersInjector {
    public static void injectBindings(ModifyPhoneDialog instance,
                                      ModifyPhoneDialogBindings bindings) {
        instance.modifyPhoneDialogBindings = bindings;
    }
}
