package com.dalnelor.yeeandroid.features.main.activity;

import com.dalnelor.data.domain.authorizations.AuthorizationsRepository;
import com.dalnelor.data.domain.captchas.CaptchasRepository;
import com.dalnelor.data.domain.lessonlist.LessonListRepository;
import com.dalnelor.data.domain.users.UsersRepository;
import com.dalnelor.yeeandroid.feature.LoginFeature;

/**
 * Yields a LoginFeature from FeatureModule.provideUserFeature, which takes four repositories:
 * users, authorizations, captchas and lesson list.
 */
public final class UserFeatureFactory implements g.a.c<LoginFeature> {
  private final FeatureModule module;

  private final i.a.a<UsersRepository> usersProvider;

  private final i.a.a<AuthorizationsRepository> authorizationsProvider;

  private final i.a.a<CaptchasRepository> captchasProvider;

  private final i.a.a<LessonListRepository> lessonListProvider;

  public UserFeatureFactory(FeatureModule module, i.a.a<UsersRepository> usersProvider,
      i.a.a<AuthorizationsRepository> authorizationsProvider,
      i.a.a<CaptchasRepository> captchasProvider,
      i.a.a<LessonListRepository> lessonListProvider) {
    this.module = module;
    this.usersProvider = usersProvider;
    this.authorizationsProvider = authorizationsProvider;
    this.captchasProvider = captchasProvider;
    this.lessonListProvider = lessonListProvider;
  }

  public static UserFeatureFactory create(FeatureModule module,
      i.a.a<UsersRepository> usersProvider, i.a.a<AuthorizationsRepository> authorizationsProvider,
      i.a.a<CaptchasRepository> captchasProvider,
      i.a.a<LessonListRepository> lessonListProvider) {
    return new UserFeatureFactory(module, usersProvider, authorizationsProvider, captchasProvider, lessonListProvider);
  }

  /**
   * The parameter order must match provideUserFeature exactly. Each parameter has a distinct type,
   * so a mismatch would fail to compile rather than misroute.
   */
  public static LoginFeature proxyProvideUserFeature(FeatureModule instance,
      UsersRepository usersRepository, AuthorizationsRepository authorizationsRepository,
      CaptchasRepository captchasRepository, LessonListRepository lessonListRepository) {
    // The module's result goes to g.a.f_2.a with a message stating the module method must not
    // return null.
    return g.a.f_2.a(instance.provideUserFeature(usersRepository, authorizationsRepository, captchasRepository, lessonListRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginFeature newInstance(FeatureModule module,
      i.a.a<UsersRepository> usersProvider, i.a.a<AuthorizationsRepository> authorizationsProvider,
      i.a.a<CaptchasRepository> captchasProvider,
      i.a.a<LessonListRepository> lessonListProvider) {
    // Resolves the four handles from left to right on every call: users, authorizations, captchas,
    // then lesson list. If one throws, the later handles are skipped and provideUserFeature is
    // never reached.
    return proxyProvideUserFeature(module, usersProvider.get(), authorizationsProvider.get(), captchasProvider.get(), lessonListProvider.get());
  }

  @Override
  public LoginFeature get() {
    return newInstance(module, usersProvider, authorizationsProvider, captchasProvider, lessonListProvider);
  }
}
