package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.couponandpoint.CouponAndPointRepository;
import com.dalnelor.yeeandroid.feature.PointsFeature;

/**
 * Delegates to FeatureModule.provideCouponAndPointFeature to yield a PointsFeature. Both
 * repositories are resolved again on every get().
 */
public final class CouponAndPointFeatureFactory implements g.a.c<PointsFeature> {
  private final FeatureModule module;

  private final i.a.a<CouponAndPointRepository> couponAndPointProvider;

  private final i.a.a<AuthorizationsRepository> authorizationsProvider;

  public CouponAndPointFeatureFactory(FeatureModule module,
      i.a.a<CouponAndPointRepository> couponAndPointProvider,
      i.a.a<AuthorizationsRepository> authorizationsProvider) {
    this.module = module;
    this.couponAndPointProvider = couponAndPointProvider;
    this.authorizationsProvider = authorizationsProvider;
  }

  public static CouponAndPointFeatureFactory create(FeatureModule module,
      i.a.a<CouponAndPointRepository> couponAndPointProvider,
      i.a.a<AuthorizationsRepository> authorizationsProvider) {
    return new CouponAndPointFeatureFactory(module, couponAndPointProvider, authorizationsProvider);
  }

  /**
   * Passes the module's result to g.a.f_2.a together with a message. That message states the
   * module method must not return null.
   */
  public static PointsFeature proxyProvideCouponAndPointFeature(FeatureModule instance,
      CouponAndPointRepository couponAndPointRepository,
      AuthorizationsRepository authorizationsRepository) {
    // Parameter order must match provideCouponAndPointFeature: the coupon-and-point repository
    // first, then the authorizations repository.
    return g.a.f_2.a(instance.provideCouponAndPointFeature(couponAndPointRepository, authorizationsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PointsFeature newInstance(FeatureModule module,
      i.a.a<CouponAndPointRepository> couponAndPointProvider,
      i.a.a<AuthorizationsRepository> authorizationsProvider) {
    // The coupon-and-point handle is resolved before the authorizations handle, because Java
    // evaluates arguments from left to right.
    return proxyProvideCouponAndPointFeature(module, couponAndPointProvider.get(), authorizationsProvider.get());
  }

  @Override
  public PointsFeature get() {
    return newInstance(module, couponAndPointProvider, authorizationsProvider);
  }
}
