package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.lessonpacks.LessonPackRepository;
import com.dalnelor.data.domain.pay.OrderPayRepository;
import com.dalnelor.yeeandroid.feature.LessonPackFeature;

/**
 * Yields a LessonPackFeature from FeatureModule.provideLessonPacksFeature, using the
 * authorizations, order-pay and lesson-pack repositories.
 */
public final class LessonPacksFeatureFactory implements g.a.c<LessonPackFeature> {
  private final FeatureModule module;

  private final i.a.a<AuthorizationsRepository> authorizationsProvider;

  private final i.a.a<OrderPayRepository> orderPayProvider;

  private final i.a.a<LessonPackRepository> lessonPackProvider;

  public LessonPacksFeatureFactory(FeatureModule module,
      i.a.a<AuthorizationsRepository> authorizationsProvider,
      i.a.a<OrderPayRepository> orderPayProvider,
      i.a.a<LessonPackRepository> lessonPackProvider) {
    this.module = module;
    this.authorizationsProvider = authorizationsProvider;
    this.orderPayProvider = orderPayProvider;
    this.lessonPackProvider = lessonPackProvider;
  }

  public static LessonPacksFeatureFactory create(FeatureModule module,
      i.a.a<AuthorizationsRepository> authorizationsProvider,
      i.a.a<OrderPayRepository> orderPayProvider,
      i.a.a<LessonPackRepository> lessonPackProvider) {
    return new LessonPacksFeatureFactory(module, authorizationsProvider, orderPayProvider, lessonPackProvider);
  }

  /**
   * The order here must match provideLessonPacksFeature: authorizations, order-pay, lesson-pack.
   * The result goes to g.a.f_2.a with a message stating the module must not return null.
   */
  public static LessonPackFeature proxyProvideLessonPacksFeature(FeatureModule instance,
      AuthorizationsRepository authorizationsRepository, OrderPayRepository orderPayRepository,
      LessonPackRepository lessonPackRepository) {
    return g.a.f_2.a(instance.provideLessonPacksFeature(authorizationsRepository, orderPayRepository, lessonPackRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LessonPackFeature newInstance(FeatureModule module,
      i.a.a<AuthorizationsRepository> authorizationsProvider,
      i.a.a<OrderPayRepository> orderPayProvider,
      i.a.a<LessonPackRepository> lessonPackProvider) {
    // Resolves the three handles from left to right on every call. If one throws, the module
    // method is never called.
    return proxyProvideLessonPacksFeature(module, authorizationsProvider.get(), orderPayProvider.get(), lessonPackProvider.get());
  }

  @Override
  public LessonPackFeature get() {
    return newInstance(module, authorizationsProvider, orderPayProvider, lessonPackProvider);
  }
}
