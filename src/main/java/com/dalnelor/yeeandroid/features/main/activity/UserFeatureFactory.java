/*
 * Produces a LoginFeature by passing four repositories, for users, authorizations, captchas and
 * the lesson list, to FeatureModule.provideUserFeature. The module is stored directly and the
 * repositories as providers. get forwards them to newInstance, which resolves each provider once
 * and then calls the module through proxyProvideUserFeature. Nothing is cached, so each get
 * resolves all four repositories again and asks the module for a new result, and a null from the
 * module becomes a NullPointerException.
 */
package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.captchas.CaptchasRepository;
import com.dalnelor.data.domain.lessonlist.LessonListRepository;
import com.dalnelor.data.domain.users.UsersRepository;
import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class UserFeatureFactory implements dagger.internal.Factory<LoginFeature> {
  /**
   * All module calls made through this factory reach this single instance.
   */
  private final FeatureModule module;

  private final javax.inject.Provider<UsersRepository> usersProvider;

  private final javax.inject.Provider<AuthorizationsRepository> authorizationsProvider;

  private final javax.inject.Provider<CaptchasRepository> captchasProvider;

  private final javax.inject.Provider<LessonListRepository> lessonListProvider;

  /**
   * Stores the providers unresolved, so constructing the factory creates no repository.
   */
  public UserFeatureFactory(FeatureModule module, javax.inject.Provider<UsersRepository> usersProvider,
      javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<CaptchasRepository> captchasProvider,
      javax.inject.Provider<LessonListRepository> lessonListProvider) {
    this.module = module;
    this.usersProvider = usersProvider;
    this.authorizationsProvider = authorizationsProvider;
    this.captchasProvider = captchasProvider;
    this.lessonListProvider = lessonListProvider;
  }

  public static UserFeatureFactory create(FeatureModule module,
      javax.inject.Provider<UsersRepository> usersProvider, javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<CaptchasRepository> captchasProvider,
      javax.inject.Provider<LessonListRepository> lessonListProvider) {
    return new UserFeatureFactory(module, usersProvider, authorizationsProvider, captchasProvider, lessonListProvider);
  }

  public static LoginFeature proxyProvideUserFeature(FeatureModule instance,
      UsersRepository usersRepository, AuthorizationsRepository authorizationsRepository,
      CaptchasRepository captchasRepository, LessonListRepository lessonListRepository) {
    // The module's result goes to Preconditions.checkNotNull with a message stating the module method must not
    // return null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideUserFeature(usersRepository, authorizationsRepository, captchasRepository, lessonListRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves users, authorizations, captchas and lesson list in that order, matching
   * provideUserFeature's parameters. An exception from any provider stops the remaining lookups
   * and the module call. The LessonListRepository here is the same type LessonListFeatureFactory
   * passes, but whether the instance is shared depends on its provider.
   */
  public static LoginFeature newInstance(FeatureModule module,
      javax.inject.Provider<UsersRepository> usersProvider, javax.inject.Provider<AuthorizationsRepository> authorizationsProvider,
      javax.inject.Provider<CaptchasRepository> captchasProvider,
      javax.inject.Provider<LessonListRepository> lessonListProvider) {
    return proxyProvideUserFeature(module, usersProvider.get(), authorizationsProvider.get(), captchasProvider.get(), lessonListProvider.get());
  }

  @Override
  public LoginFeature get() {
    return newInstance(module, usersProvider, authorizationsProvider, captchasProvider, lessonListProvider);
  }
}
