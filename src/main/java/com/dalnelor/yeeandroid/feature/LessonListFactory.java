/*
 * Builds LessonListUploadFeature objects for Dagger from two providers, one for the lesson-list
 * repository and one for the authorizations repository. create stores the providers in a factory,
 * and get delegates to newInstance, which reads one value from each provider and passes them to
 * the feature's constructor in that order.
 */
package com.dalnelor.yeeandroid.feature;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.lessonlist.LessonListRepository;

public final class LessonListFactory implements dagger.internal.Factory<LessonListUploadFeature> {
  private final javax.inject.Provider<LessonListRepository> lessonListRepositoryProvider;

  private final javax.inject.Provider<AuthorizationsRepository> authorizationsRepositoryProvider;

  public LessonListFactory(
      javax.inject.Provider<LessonListRepository> lessonListRepositoryProvider,
      javax.inject.Provider<AuthorizationsRepository> authorizationsRepositoryProvider) {
    this.lessonListRepositoryProvider = lessonListRepositoryProvider;
    this.authorizationsRepositoryProvider = authorizationsRepositoryProvider;
  }

  public static LessonListFactory create(
      javax.inject.Provider<LessonListRepository> lessonListRepositoryProvider,
      javax.inject.Provider<AuthorizationsRepository> authorizationsRepositoryProvider) {
    return new LessonListFactory(lessonListRepositoryProvider, authorizationsRepositoryProvider);
  }

  /**
   * Calls get on both providers on every call, so whether the repositories are shared or new
   * depends on how those providers are scoped; the factory itself keeps no instance.
   */
  public static LessonListUploadFeature newInstance(
      javax.inject.Provider<LessonListRepository> lessonListRepositoryProvider,
      javax.inject.Provider<AuthorizationsRepository> authorizationsRepositoryProvider) {
    return new LessonListUploadFeature(
        lessonListRepositoryProvider.get(), authorizationsRepositoryProvider.get());
  }

  @Override
  public LessonListUploadFeature get() {
    return newInstance(lessonListRepositoryProvider, authorizationsRepositoryProvider);
  }
}
