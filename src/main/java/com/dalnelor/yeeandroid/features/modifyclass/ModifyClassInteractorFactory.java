/*
 * Returns a brand-new ModifyClassViewModelMapper from each get(). The factory holds no state, so
 * the single static INSTANCE from getInstance() serves all callers.
 */
package com.dalnelor.yeeandroid.features.modifyclass;

public final class ModifyClassInteractorFactory implements dagger.internal.Factory<ModifyClassViewModelMapper> {
    private static final ModifyClassInteractorFactory INSTANCE = new ModifyClassInteractorFactory();

    @Override
    public ModifyClassViewModelMapper get() {
        return newInstance();
    }

    public static ModifyClassInteractorFactory getInstance() {
        return INSTANCE;
    }

    public static ModifyClassViewModelMapper newInstance() {
        return new ModifyClassViewModelMapper();
    }
}
