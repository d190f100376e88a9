/*
 * Dagger factory for CustomizationV2Feature, which is built from a SheetsRepository and an
 * AuthorizationsRepository. The two providers stay unresolved until get delegates to newInstance.
 */
package com.dalnelor.yeeandroid.features.customizationv2;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.sheets.SheetsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomizationV2PresenterFactory implements Factory<CustomizationV2Feature> {
    private final Provider<SheetsRepository> sheetsProvider;
    private final Provider<AuthorizationsRepository> authorizationsProvider;

    public CustomizationV2PresenterFactory(Provider<SheetsRepository> sheetsProvider, Provider<AuthorizationsRepository> authorizationsProvider) {
        this.sheetsProvider = sheetsProvider;
        this.authorizationsProvider = authorizationsProvider;
    }

    public static CustomizationV2PresenterFactory create(Provider<SheetsRepository> sheetsProvider, Provider<AuthorizationsRepository> authorizationsProvider) {
        return new CustomizationV2PresenterFactory(sheetsProvider,authorizationsProvider);
    }

    /**
     * Resolves the sheets repository first and the authorizations repository second, then
     * constructs a new CustomizationV2Feature. Whether the repositories are shared across calls
     * depends on the providers passed in, not on this factory.
     */
    public static CustomizationV2Feature newInstance(Provider<SheetsRepository> sheetsProvider, Provider<AuthorizationsRepository> authorizationsProvider) {
        return new CustomizationV2Feature(sheetsProvider.get(),authorizationsProvider.get());
    }

    @Override
    public CustomizationV2Feature get() {
        return newInstance(this.sheetsProvider, this.authorizationsProvider);
    }
}
