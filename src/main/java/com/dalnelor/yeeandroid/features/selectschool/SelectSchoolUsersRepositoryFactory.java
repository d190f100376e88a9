/*
 * Dagger Factory for SelectSchoolFeature, built around a UsersRepository. get delegates to
 * provideInstance, which resolves the stored provider at call time and wraps the repository in a
 * new feature object. Nothing is cached here, so sharing a repository depends only on how its
 * provider is scoped.
 */
package com.dalnelor.yeeandroid.features.selectschool;

import com.dalnelor.data.domain.users.UsersRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectSchoolUsersRepositoryFactory implements Factory<SelectSchoolFeature> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public SelectSchoolUsersRepositoryFactory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static SelectSchoolUsersRepositoryFactory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new SelectSchoolUsersRepositoryFactory(usersRepositoryProvider);
  }

  public static SelectSchoolFeature provideInstance(
      Provider<UsersRepository> usersRepositoryProvider) {
    // The provider is resolved only when a feature is requested, not when the factory is created.
    return new SelectSchoolFeature(usersRepositoryProvider.get());
  }

  @Override
  public SelectSchoolFeature get() {
    return provideInstance(usersRepositoryProvider);
  }
}
