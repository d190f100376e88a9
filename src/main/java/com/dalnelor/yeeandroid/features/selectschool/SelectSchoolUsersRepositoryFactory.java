package com.dalnelor.yeeandroid.features.selectschool;

import com.dalnelor.data.domain.users.UsersRepository;

import g.a.c;
import i.a.a;

/**
 * Each get() builds a new SelectSchoolFeature around the UsersRepository that
 * usersRepositoryProvider returns at that call.
 */
public final class SelectSchoolUsersRepositoryFactory implements c<SelectSchoolFeature> {
  private final a<UsersRepository> usersRepositoryProvider;

  public SelectSchoolUsersRepositoryFactory(a<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static SelectSchoolUsersRepositoryFactory create(
      a<UsersRepository> usersRepositoryProvider) {
    return new SelectSchoolUsersRepositoryFactory(usersRepositoryProvider);
  }

  public static SelectSchoolFeature provideInstance(
      a<UsersRepository> usersRepositoryProvider) {
    return new SelectSchoolFeature(usersRepositoryProvider.get());
  }

  @Override
  public SelectSchoolFeature get() {
    return provideInstance(usersRepositoryProvider);
  }
}
