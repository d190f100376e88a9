/*
 * Dagger factory that builds a SheetsFeature from a sheets repository and an authorizations
 * repository. It holds the two providers given at construction, and each get call hands them to
 * newInstance, which resolves both and constructs a fresh SheetsFeature, so this factory never
 * caches a feature.
 */
package com.dalnelor.yeeandroid.features.sheets;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.sheets.SheetsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SheetsPresenterFactory implements Factory<SheetsFeature> {
  private final Provider<SheetsRepository> sheetsRepositoryProvider;

  private final Provider<AuthorizationsRepository> authorizationsRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get or newInstance runs.
   */
  public SheetsPresenterFactory(Provider<SheetsRepository> sheetsRepositoryProvider, Provider<AuthorizationsRepository> authorizationsRepositoryProvider) {
    this.sheetsRepositoryProvider = sheetsRepositoryProvider;
    this.authorizationsRepositoryProvider = authorizationsRepositoryProvider;
  }

  public static SheetsPresenterFactory create(Provider<SheetsRepository> sheetsRepositoryProvider,
      Provider<AuthorizationsRepository> authorizationsRepositoryProvider) {
    return new SheetsPresenterFactory(sheetsRepositoryProvider, authorizationsRepositoryProvider);
  }

  public static SheetsFeature newInstance(Provider<SheetsRepository> sheetsRepositoryProvider,
      Provider<AuthorizationsRepository> authorizationsRepositoryProvider) {
    // Providers are resolved left to right, sheets first, then authorizations; whether a
    // repository is shared between features depends on how each provider is bound.
    return new SheetsFeature(sheetsRepositoryProvider.get(), authorizationsRepositoryProvider.get());
  }

  @Override
  public SheetsFeature get() {
    return newInstance(sheetsRepositoryProvider, authorizationsRepositoryProvider);
  }
}
