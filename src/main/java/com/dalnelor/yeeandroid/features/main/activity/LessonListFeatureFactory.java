/*
 * Produces a LessonScheduleFeature by handing an AuthorizationsRepository and a
 * LessonListRepository to FeatureModule.provideLessonListFeature. Both repositories are kept as
 * providers and resolved only when newInstance runs, so every get call looks them up again and
 * asks the module for a new result. A null from the module becomes a NullPointerException at get
 * time rather than a null feature.
 */
package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.lessonlist.LessonListRepository;
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;

public final class LessonListFeatureFactory implements dagger.internal.Factory<LessonScheduleFeature> {
  /**
   * Every call made through this factory goes to this same module instance, held directly rather
   * than through a provider.
   */
  private final FeatureModule module;

  private final javax.inject.Provider<AuthorizationsRepository> authorizationsProvider;

  private final javax.inject.Provider<LessonListRepository> lessonListProvider;

  public LessonListFeatureFactory(FeatureModule module,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<LessonListRepository> lessonListProvider) {
    this.module = module;
    this.authorizationsProvider = authorizationsProvider;
    this.lessonListProvider = lessonListProvider;
  }

  public static LessonListFeatureFactory create(FeatureModule module,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<LessonListRepository> lessonListProvider) {
    return new LessonListFeatureFactory(module, authorizationsProvider, lessonListProvider);
  }

  /**
   * The parameter order must match provideLessonListFeature. The result goes to Preconditions.checkNotNull with a
   * message stating the module must not return null.
   */
  public static LessonScheduleFeature proxyProvideLessonListFeature(FeatureModule instance,
      AuthorizationsRepository authorizationsRepository,
      LessonListRepository lessonListRepository) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideLessonListFeature(authorizationsRepository, lessonListRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves authorizations first, then the lesson list, and passes them in that order. A throwing
   * provider stops the chain before the module is called.
   */
  public static LessonScheduleFeature newInstance(FeatureModule module,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<LessonListRepository> lessonListProvider) {
    return proxyProvideLessonListFeature(module, authorizationsProvider.get(), lessonListProvider.get());
  }

  @Override
  public LessonScheduleFeature get() {
    return newInstance(module, authorizationsProvider, lessonListProvider);
  }
}
