/*
 * Dagger factory for SheetsViewBinder, which needs the fragment, a SheetsFeature, a
 * SheetsViewModelMapper and a SheetsUiEventMapper. The four providers stored at construction are
 * resolved again on every get call, so each call builds a new binder from whatever those providers
 * return. SheetsRouterFactory and SheetsHelperFactory in this package produce the two mapper
 * types.
 */
package com.dalnelor.yeeandroid.features.sheets;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SheetsViewModelFactory implements Factory<SheetsViewBinder> {
  private final Provider<SheetsFragment> fragmentProvider;

  private final Provider<SheetsFeature> presenterProvider;

  private final Provider<SheetsViewModelMapper> routerProvider;

  private final Provider<SheetsUiEventMapper> helperProvider;

  /**
   * Stores the providers without resolving them, so building the factory touches no dependency.
   */
  public SheetsViewModelFactory(Provider<SheetsFragment> fragmentProvider,
      Provider<SheetsFeature> presenterProvider, Provider<SheetsViewModelMapper> routerProvider,
      Provider<SheetsUiEventMapper> helperProvider) {
    this.fragmentProvider = fragmentProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.helperProvider = helperProvider;
  }

  public static SheetsViewModelFactory create(Provider<SheetsFragment> fragmentProvider,
      Provider<SheetsFeature> presenterProvider, Provider<SheetsViewModelMapper> routerProvider,
      Provider<SheetsUiEventMapper> helperProvider) {
    return new SheetsViewModelFactory(fragmentProvider, presenterProvider, routerProvider, helperProvider);
  }

  public static SheetsViewBinder newInstance(Provider<SheetsFragment> fragmentProvider,
      Provider<SheetsFeature> presenterProvider, Provider<SheetsViewModelMapper> routerProvider,
      Provider<SheetsUiEventMapper> helperProvider) {
    // Resolves providers left to right in constructor order; if one throws, the later providers
    // are not called and no binder is built.
    return new SheetsViewBinder(fragmentProvider.get(), presenterProvider.get(), routerProvider.get(), helperProvider.get());
  }

  @Override
  public SheetsViewBinder get() {
    return newInstance(fragmentProvider, presenterProvider, routerProvider, helperProvider);
  }
}
