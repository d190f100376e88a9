/*
 * Supplies the package-local LoginFeature: create returns one shared factory, and each get builds
 * a new LoginFeature with its no-argument constructor.
 */
package com.dalnelor.yeeandroid.features.login;

public final class LoginStatelessFactory implements dagger.internal.Factory<LoginFeature> {
  private static final LoginStatelessFactory INSTANCE = new LoginStatelessFactory();

  public static LoginStatelessFactory create() {
    return INSTANCE;
  }

  public static LoginFeature newInstance() {
    return new LoginFeature();
  }

  @Override
  public LoginFeature get() {
    return newInstance();
  }
}
