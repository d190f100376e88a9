package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.lessonlist.LessonListRepository;
import com.dalnelor.yeeandroid.feature.PostClassReportFeature;

/**
 * Yields a PostClassReportFeature from FeatureModule.provideLessonListViewModel, using the same
 * two repositories as LessonListFeatureFactory.
 */
public final class LessonListViewModelFactory implements g.a.c<PostClassReportFeature> {
  private final FeatureModule module;

  private final i.a.a<AuthorizationsRepository> authorizationsProvider;

  private final i.a.a<LessonListRepository> lessonListProvider;

  public LessonListViewModelFactory(FeatureModule module,
      i.a.a<AuthorizationsRepository> authorizationsProvider,
      i.a.a<LessonListRepository> lessonListProvider) {
    this.module = module;
    this.authorizationsProvider = authorizationsProvider;
    this.lessonListProvider = lessonListProvider;
  }

  public static LessonListViewModelFactory create(FeatureModule module,
      i.a.a<AuthorizationsRepository> authorizationsProvider,
      i.a.a<LessonListRepository> lessonListProvider) {
    return new LessonListViewModelFactory(module, authorizationsProvider, lessonListProvider);
  }

  /**
   * The order must match provideLessonListViewModel: authorizations, then lesson list. The result
   * goes to g.a.f_2.a with a message stating the module must not return null.
   */
  public static PostClassReportFeature proxyProvideLessonListViewModel(FeatureModule instance,
      AuthorizationsRepository authorizationsRepository,
      LessonListRepository lessonListRepository) {
    return g.a.f_2.a(instance.provideLessonListViewModel(authorizationsRepository, lessonListRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostClassReportFeature newInstance(FeatureModule module,
      i.a.a<AuthorizationsRepository> authorizationsProvider,
      i.a.a<LessonListRepository> lessonListProvider) {
    // Both handles are resolved on every call, the authorizations one first.
    return proxyProvideLessonListViewModel(module, authorizationsProvider.get(), lessonListProvider.get());
  }

  @Override
  public PostClassReportFeature get() {
    return newInstance(module, authorizationsProvider, lessonListProvider);
  }
}
