package com.dalnelor.yeeandroid.feature;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.lessonlist.LessonListRepository;

/**
 * Each get() builds a new LessonListUploadFeature. Nothing is cached here.
 */
public final class LessonListFactory implements g.a.c<LessonListUploadFeature> {
  private final i.a.a<LessonListRepository> lessonListRepositoryProvider;

  private final i.a.a<AuthorizationsRepository> authorizationsRepositoryProvider;

  public LessonListFactory(
      i.a.a<LessonListRepository> lessonListRepositoryProvider,
      i.a.a<AuthorizationsRepository> authorizationsRepositoryProvider) {
    this.lessonListRepositoryProvider = lessonListRepositoryProvider;
    this.authorizationsRepositoryProvider = authorizationsRepositoryProvider;
  }

  /**
   * Only stores the two providers. Neither is resolved until newInstance or get() runs.
   */
  public static LessonListFactory create(
      i.a.a<LessonListRepository> lessonListRepositoryProvider,
      i.a.a<AuthorizationsRepository> authorizationsRepositoryProvider) {
    return new LessonListFactory(lessonListRepositoryProvider, authorizationsRepositoryProvider);
  }

  public static LessonListUploadFeature newInstance(
      i.a.a<LessonListRepository> lessonListRepositoryProvider,
      i.a.a<AuthorizationsRepository> authorizationsRepositoryProvider) {
    // Both dependencies are resolved at this call, the lesson list repository first and then
    // authorizations.
    return new LessonListUploadFeature(
        lessonListRepositoryProvider.get(), authorizationsRepositoryProvider.get());
  }

  @Override
  public LessonListUploadFeature get() {
    return newInstance(lessonListRepositoryProvider, authorizationsRepositoryProvider);
  }
}
