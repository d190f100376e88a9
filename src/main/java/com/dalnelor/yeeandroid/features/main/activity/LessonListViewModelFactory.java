/*
 * Produces a PostClassReportFeature by passing an AuthorizationsRepository and a
 * LessonListRepository to FeatureModule.provideLessonListViewModel. It takes the same two
 * repository providers as LessonListFeatureFactory but calls a different module method and yields
 * a different feature type. Providers are resolved only inside newInstance, once each per get
 * call, so each get asks the module again, and a null result becomes a NullPointerException there.
 */
package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.lessonlist.LessonListRepository;
import com.dalnelor.yeeandroid.feature.PostClassReportFeature;

public final class LessonListViewModelFactory implements dagger.internal.Factory<PostClassReportFeature> {
  /**
   * The module is held directly rather than through a provider, so all calls go to the instance
   * given at construction.
   */
  private final FeatureModule module;

  private final javax.inject.Provider<AuthorizationsRepository> authorizationsProvider;

  private final javax.inject.Provider<LessonListRepository> lessonListProvider;

  public LessonListViewModelFactory(FeatureModule module,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<LessonListRepository> lessonListProvider) {
    this.module = module;
    this.authorizationsProvider = authorizationsProvider;
    this.lessonListProvider = lessonListProvider;
  }

  public static LessonListViewModelFactory create(FeatureModule module,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<LessonListRepository> lessonListProvider) {
    return new LessonListViewModelFactory(module, authorizationsProvider, lessonListProvider);
  }

  /**
   * The order must match provideLessonListViewModel: authorizations, then lesson list. The result
   * goes to Preconditions.checkNotNull with a message stating the module must not return null.
   */
  public static PostClassReportFeature proxyProvideLessonListViewModel(FeatureModule instance,
      AuthorizationsRepository authorizationsRepository,
      LessonListRepository lessonListRepository) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideLessonListViewModel(authorizationsRepository, lessonListRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Looks up the authorizations repository before the lesson-list repository. If either get
   * throws, provideLessonListViewModel is never reached.
   */
  public static PostClassReportFeature newInstance(FeatureModule module,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<LessonListRepository> lessonListProvider) {
    return proxyProvideLessonListViewModel(module, authorizationsProvider.get(), lessonListProvider.get());
  }

  @Override
  public PostClassReportFeature get() {
    return newInstance(module, authorizationsProvider, lessonListProvider);
  }
}
