/*
 * Dagger factory that builds CaptchasRepository around a captcha network data source. Each build
 * pulls that source from its provider, and the static helpers let generated code build without a
 * factory instance.
 */
package com.dalnelor.data.domain.captchas;

import com.dalnelor.data.domain.captchas.networkdatasource.CaptchasNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchasRepository_Factory implements Factory<CaptchasRepository> {
  private final Provider<CaptchasNetworkDataSource> captchasNetworkDataSourceProvider;

  public CaptchasRepository_Factory(
      Provider<CaptchasNetworkDataSource> captchasNetworkDataSourceProvider) {
    this.captchasNetworkDataSourceProvider = captchasNetworkDataSourceProvider;
  }

  @Override
  public CaptchasRepository get() {
    // Delegates to the static helper so both paths build alike.
    return provideInstance(captchasNetworkDataSourceProvider);
  }

  public static CaptchasRepository_Factory create(
      Provider<CaptchasNetworkDataSource> captchasNetworkDataSourceProvider) {
    return new CaptchasRepository_Factory(captchasNetworkDataSourceProvider);
  }

  public static CaptchasRepository provideInstance(
      Provider<CaptchasNetworkDataSource> captchasNetworkDataSourceProvider) {
    // Resolves the provider on each call and caches nothing, so each get yields a new repository
    // whose source depends on the provider's scope.
    return new CaptchasRepository(captchasNetworkDataSourceProvider.get());
  }

  public static CaptchasRepository newCaptchasRepository(
      CaptchasNetworkDataSource captchasNetworkDataSource) {
    // Builds from an existing data source without a provider.
    return new CaptchasRepository(captchasNetworkDataSource);
  }
}
