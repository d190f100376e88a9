/*
 * Writes dependencies straight into a ModifyClassDialog, with no checks. The ModifyClassPresenter
 * goes into modifyClassDialogBindings and the LoginFeature into userFeature, and a null argument
 * is stored as given.
 */
package com.dalnelor.yeeandroid.features.modifyclass;

import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class ModifyClassDialogMembersInjector {
    public static void injectPresenter(ModifyClassDialog instance,
                                       ModifyClassPresenter presenter) {
        instance.modifyClassDialogBindings = presenter;
    }

    public static void injectInteractor(ModifyClassDialog instance,
                                        LoginFeature interactor) {
        instance.userFeature = interactor;
    }
}
