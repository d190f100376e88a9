/*
 * Supplies LoginWishMapper objects: create returns one shared factory, and each get calls
 * newInstance, which builds a new mapper without arguments.
 */
package com.dalnelor.yeeandroid.features.login;

public final class LoginNoArgFactory implements dagger.internal.Factory<LoginWishMapper> {
  private static final LoginNoArgFactory INSTANCE = new LoginNoArgFactory();

  public static LoginNoArgFactory create() {
    return INSTANCE;
  }

  public static LoginWishMapper newInstance() {
    return new LoginWishMapper();
  }

  @Override
  public LoginWishMapper get() {
    return newInstance();
  }
}
