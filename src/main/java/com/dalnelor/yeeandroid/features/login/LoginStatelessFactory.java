package com.dalnelor.yeeandroid.features.login;

public final class LoginStatelessFactory implements dagger.internal.Factory<LoginScreenFeature> {
  /**
   * The factory is a singleton, yet each get() creates a new LoginScreenFeature with no shared
   * state.
   */
  private static final LoginStatelessFactory INSTANCE = new LoginStatelessFactory();

  public static LoginStatelessFactory create() {
    return INSTANCE;
  }

  public static LoginScreenFeature newInstance() {
    return new LoginScreenFeature();
  }

  @Override
  public LoginScreenFeature get() {
    return newInstance();
  }
}
