/*
 * Builds a new SelectUserFeature each time get is called. The UsersRepository is looked up through
 * its provider on every call instead of being captured once at construction.
 */
package com.dalnelor.yeeandroid.features.selectuser;

import com.dalnelor.data.domain.users.UsersRepository;

public final class SelectUserModelFactory implements dagger.internal.Factory<SelectUserFeature> {
  private final javax.inject.Provider<UsersRepository> usersRepository;

  public SelectUserModelFactory(javax.inject.Provider<UsersRepository> usersRepository) {
    this.usersRepository = usersRepository;
  }

  /**
   * Static creation path that does the same as the constructor.
   */
  public static SelectUserModelFactory create(javax.inject.Provider<UsersRepository> usersRepository) {
    return new SelectUserModelFactory(usersRepository);
  }

  @Override
  public SelectUserFeature get() {
    return newInstance(usersRepository);
  }

  public static SelectUserFeature newInstance(javax.inject.Provider<UsersRepository> usersRepository) {
    return new SelectUserFeature(usersRepository.get());
  }
}
