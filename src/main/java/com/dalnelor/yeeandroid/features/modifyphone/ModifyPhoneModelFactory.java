/*
 * Creates a ViewEventToUserActionMapper around the ModifyPhoneFeature returned by stateProvider.
 * get() delegates to the static newInstance, per the dagger Factory contract.
 */
package com.dalnelor.yeeandroid.features.modifyphone;

public final class ModifyPhoneModelFactory implements dagger.internal.Factory<ViewEventToUserActionMapper> {
    private final javax.inject.Provider<ModifyPhoneFeature> stateProvider;

    public ModifyPhoneModelFactory(javax.inject.Provider<ModifyPhoneFeature> stateProvider) {
        this.stateProvider = stateProvider;
    }

    @Override
    public ViewEventToUserActionMapper get() {
        return newInstance(stateProvider);
    }

    public static ModifyPhoneModelFactory create(javax.inject.Provider<ModifyPhoneFeature> stateProvider) {
        return new ModifyPhoneModelFactory(stateProvider);
    }

    /**
     * stateProvider.get() runs once for each mapper built, so whether mappers share one feature
     * depends on that provider's scope.
     */
    public static ViewEventToUserActionMapper newInstance(javax.inject.Provider<ModifyPhoneFeature> stateProvider) {
        return new ViewEventToUserActionMapper(stateProvider.get());
    }
}
