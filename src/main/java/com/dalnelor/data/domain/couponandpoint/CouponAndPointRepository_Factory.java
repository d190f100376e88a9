/*
 * Builds CouponAndPointRepository instances for Dagger from one provider of the concrete network
 * data source. Each get() resolves that provider again and passes its value to the repository
 * constructor.
 */
package com.dalnelor.data.domain.couponandpoint;

import com.dalnelor.data.domain.couponandpoint.networkdatasource.CouponAndPointNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponAndPointRepository_Factory implements Factory<CouponAndPointRepository> {
  /**
   * Although named for the data source, it provides the concrete network class, which is the type
   * the repository constructor receives here.
   */
  private final Provider<CouponAndPointNetworkDataSource> couponAndPointDataSourceProvider;

  public CouponAndPointRepository_Factory(
      Provider<CouponAndPointNetworkDataSource> couponAndPointDataSourceProvider) {
    this.couponAndPointDataSourceProvider = couponAndPointDataSourceProvider;
  }

  public static CouponAndPointRepository_Factory create(
      Provider<CouponAndPointNetworkDataSource> couponAndPointDataSourceProvider) {
    return new CouponAndPointRepository_Factory(couponAndPointDataSourceProvider);
  }

  public static CouponAndPointRepository newCouponAndPointRepository(
      CouponAndPointNetworkDataSource couponAndPointDataSource) {
    // Takes an already built data source, for callers that construct it themselves without a
    // provider.
    return new CouponAndPointRepository(couponAndPointDataSource);
  }

  public static CouponAndPointRepository provideInstance(
      Provider<CouponAndPointNetworkDataSource> couponAndPointDataSourceProvider) {
    // Calls the provider's get() on every build, so sharing depends on its scope.
    return new CouponAndPointRepository(couponAndPointDataSourceProvider.get());
  }

  @Override
  public CouponAndPointRepository get() {
    // Builds a new repository on every call; this factory does no caching.
    return provideInstance(couponAndPointDataSourceProvider);
  }
}
