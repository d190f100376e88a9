/*
 * Gives a new ViewEventToWishMapper on every get(). With no inputs to hold, one static INSTANCE
 * from getInstance() is shared by all callers.
 */
package com.dalnelor.yeeandroid.features.modifyphone;

public final class ModifyPhoneInteractorFactory implements dagger.internal.Factory<ViewEventToWishMapper> {
    private static final ModifyPhoneInteractorFactory INSTANCE = new ModifyPhoneInteractorFactory();

    @Override
    public ViewEventToWishMapper get() {
        return newInstance();
    }

    public static ModifyPhoneInteractorFactory getInstance() {
        return INSTANCE;
    }

    public static ViewEventToWishMapper newInstance() {
        return new ViewEventToWishMapper();
    }
}
