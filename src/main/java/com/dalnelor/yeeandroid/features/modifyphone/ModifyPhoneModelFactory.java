package com.dalnelor.yeeandroid.features.modifyphone;

public final class ModifyPhoneModelFactory implements g.a.c<ViewEventToUserActionMapper> {
    private final i.a.a<ModifyPhoneFeature> stateProvider;

    public ModifyPhoneModelFactory(i.a.a<ModifyPhoneFeature> stateProvider) {
        this.stateProvider = stateProvider;
    }

    @Override
    public ViewEventToUserActionMapper get() {
        return newInstance(stateProvider);
    }

    public static ModifyPhoneModelFactory create(i.a.a<ModifyPhoneFeature> stateProvider) {
        return new ModifyPhoneModelFactory(stateProvider);
    }

    /**
     * ModifyPhoneFeature is resolved from the provider on each call. Whether mappers share one
     * feature depends on what that provider returns.
     */
    public static ViewEventToUserActionMapper newInstance(i.a.a<ModifyPhoneFeature> stateProvider) {
        return new ViewEventToUserActionMapper(stateProvider.get());
    }
}
