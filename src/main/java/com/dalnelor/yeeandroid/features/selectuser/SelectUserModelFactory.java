package com.dalnelor.yeeandroid.features.selectuser;

import com.dalnelor.data.domain.users.UsersRepository;

public final class SelectUserModelFactory implements g.a.c<SelectUserFeature> {
  private final i.a.a<UsersRepository> usersRepository;

  public SelectUserModelFactory(i.a.a<UsersRepository> usersRepository) {
    this.usersRepository = usersRepository;
  }

  public static SelectUserModelFactory create(i.a.a<UsersRepository> usersRepository) {
    return new SelectUserModelFactory(usersRepository);
  }

  @Override
  public SelectUserFeature get() {
    return newInstance(usersRepository);
  }

  /**
   * The repository is resolved on every call. Each new SelectUserFeature gets whatever instance
   * the wrapper hands out at that moment.
   */
  public static SelectUserFeature newInstance(i.a.a<UsersRepository> usersRepository) {
    return new SelectUserFeature(usersRepository.get());
  }
}
