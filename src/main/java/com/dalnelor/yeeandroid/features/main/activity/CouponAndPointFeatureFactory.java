/*
 * Produces a PointsFeature by delegating to FeatureModule.provideCouponAndPointFeature with a
 * CouponAndPointRepository and an AuthorizationsRepository. The module instance is held directly,
 * while both repositories are held as providers and resolved only inside newInstance. Each get
 * call therefore fetches them again and calls the module method again. The module's result is
 * null-checked before it is returned, so a null from the module surfaces as a NullPointerException
 * at get time instead of as a null feature.
 */
package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.couponandpoint.CouponAndPointRepository;
import com.dalnelor.yeeandroid.feature.PointsFeature;

public final class CouponAndPointFeatureFactory implements dagger.internal.Factory<PointsFeature> {
  /**
   * Every provideCouponAndPointFeature call made through this factory goes to this same module
   * instance.
   */
  private final FeatureModule module;

  private final javax.inject.Provider<CouponAndPointRepository> couponAndPointProvider;

  private final javax.inject.Provider<AuthorizationsRepository> authorizationsProvider;

  public CouponAndPointFeatureFactory(FeatureModule module,
      javax.inject.Provider<CouponAndPointRepository> couponAndPointProvider,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider) {
    this.module = module;
    this.couponAndPointProvider = couponAndPointProvider;
    this.authorizationsProvider = authorizationsProvider;
  }

  public static CouponAndPointFeatureFactory create(FeatureModule module,
      javax.inject.Provider<CouponAndPointRepository> couponAndPointProvider,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider) {
    return new CouponAndPointFeatureFactory(module, couponAndPointProvider, authorizationsProvider);
  }

  /**
   * Passes the module's result to Preconditions.checkNotNull together with a message. That message states the
   * module method must not return null.
   */
  public static PointsFeature proxyProvideCouponAndPointFeature(FeatureModule instance,
      CouponAndPointRepository couponAndPointRepository,
      AuthorizationsRepository authorizationsRepository) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideCouponAndPointFeature(couponAndPointRepository, authorizationsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the coupon-and-point repository before the authorizations repository, matching the
   * module method's parameter order. If either provider throws, the module method is not called.
   */
  public static PointsFeature newInstance(FeatureModule module,
      javax.inject.Provider<CouponAndPointRepository> couponAndPointProvider,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider) {
    return proxyProvideCouponAndPointFeature(module, couponAndPointProvider.get(), authorizationsProvider.get());
  }

  @Override
  public PointsFeature get() {
    return newInstance(module, couponAndPointProvider, authorizationsProvider);
  }
}
