/*
 * Produces a LessonPackFeature by passing three repositories, for authorizations, order payment
 * and lesson packs, to FeatureModule.provideLessonPacksFeature. The factory stores the module and
 * three providers, and nothing is resolved until get hands the providers to newInstance. There
 * each provider is resolved once, in declaration order, and the module's result is null-checked
 * before it is returned. Because nothing is cached, two get calls resolve the repositories twice
 * and invoke the module method twice.
 */
package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.lessonpacks.LessonPackRepository;
import com.dalnelor.data.domain.pay.OrderPayRepository;
import com.dalnelor.yeeandroid.feature.LessonPackFeature;

public final class LessonPacksFeatureFactory implements dagger.internal.Factory<LessonPackFeature> {
  /**
   * Shared by every get call made through this factory.
   */
  private final FeatureModule module;

  private final javax.inject.Provider<AuthorizationsRepository> authorizationsProvider;

  private final javax.inject.Provider<OrderPayRepository> orderPayProvider;

  private final javax.inject.Provider<LessonPackRepository> lessonPackProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no repository.
   */
  public LessonPacksFeatureFactory(FeatureModule module,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<OrderPayRepository> orderPayProvider,
      javax.inject.Provider<LessonPackRepository> lessonPackProvider) {
    this.module = module;
    this.authorizationsProvider = authorizationsProvider;
    this.orderPayProvider = orderPayProvider;
    this.lessonPackProvider = lessonPackProvider;
  }

  public static LessonPacksFeatureFactory create(FeatureModule module,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<OrderPayRepository> orderPayProvider,
      javax.inject.Provider<LessonPackRepository> lessonPackProvider) {
    return new LessonPacksFeatureFactory(module, authorizationsProvider, orderPayProvider, lessonPackProvider);
  }

  /**
   * The order here must match provideLessonPacksFeature: authorizations, order-pay, lesson-pack.
   * The result goes to Preconditions.checkNotNull with a message stating the module must not return null.
   */
  public static LessonPackFeature proxyProvideLessonPacksFeature(FeatureModule instance,
      AuthorizationsRepository authorizationsRepository, OrderPayRepository orderPayRepository,
      LessonPackRepository lessonPackRepository) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideLessonPacksFeature(authorizationsRepository, orderPayRepository, lessonPackRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the providers in the order authorizations, order-pay, lesson-pack. A failure in one
   * skips the rest and the module call, so no feature is built from a partial set.
   */
  public static LessonPackFeature newInstance(FeatureModule module,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<OrderPayRepository> orderPayProvider,
      javax.inject.Provider<LessonPackRepository> lessonPackProvider) {
    return proxyProvideLessonPacksFeature(module, authorizationsProvider.get(), orderPayProvider.get(), lessonPackProvider.get());
  }

  @Override
  public LessonPackFeature get() {
    return newInstance(module, authorizationsProvider, orderPayProvider, lessonPackProvider);
  }
}
