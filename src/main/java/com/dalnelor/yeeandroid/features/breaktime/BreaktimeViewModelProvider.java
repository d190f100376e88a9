/*
 * Creates the BreaktimeFeature from an OrientationFeature, a LessonListRepository and an
 * AuthorizationsRepository. The three providers are kept from construction and resolved inside
 * proxyCreateBreaktimeViewModel. That method is shared by get() and can also be called directly
 * with other providers; every call returns a new BreaktimeFeature.
 */
package com.dalnelor.yeeandroid.features.breaktime;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.lessonlist.LessonListRepository;
import com.dalnelor.yeeandroid.feature.OrientationFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BreaktimeViewModelProvider implements Factory<BreaktimeFeature> {
  private final Provider<OrientationFeature> appSessionProvider;

  private final Provider<LessonListRepository> lessonListRepositoryProvider;

  private final Provider<AuthorizationsRepository> authorizationsRepositoryProvider;

  public BreaktimeViewModelProvider(Provider<OrientationFeature> appSessionProvider,
      Provider<LessonListRepository> lessonListRepositoryProvider,
      Provider<AuthorizationsRepository> authorizationsRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.lessonListRepositoryProvider = lessonListRepositoryProvider;
    this.authorizationsRepositoryProvider = authorizationsRepositoryProvider;
  }

  @Override
  public BreaktimeFeature get() {
    // No instance is held here, so any reuse of one BreaktimeFeature across the breaktime
    // factories has to come from how this factory is scoped in the graph.
    return proxyCreateBreaktimeViewModel(appSessionProvider, lessonListRepositoryProvider, authorizationsRepositoryProvider);
  }

  public static BreaktimeViewModelProvider create(
      Provider<OrientationFeature> appSessionProvider,
      Provider<LessonListRepository> lessonListRepositoryProvider,
      Provider<AuthorizationsRepository> authorizationsRepositoryProvider) {
    return new BreaktimeViewModelProvider(appSessionProvider, lessonListRepositoryProvider, authorizationsRepositoryProvider);
  }

  public static BreaktimeFeature proxyCreateBreaktimeViewModel(
      Provider<OrientationFeature> appSessionProvider,
      Provider<LessonListRepository> lessonListRepositoryProvider,
      Provider<AuthorizationsRepository> authorizationsRepositoryProvider) {
    // Providers resolve left to right: session first, then lesson list, then authorizations.
    return new BreaktimeFeature(appSessionProvider.get(), lessonListRepositoryProvider.get(), authorizationsRepositoryProvider.get());
  }
}
