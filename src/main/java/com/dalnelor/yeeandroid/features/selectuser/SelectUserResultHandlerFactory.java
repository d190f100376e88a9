/*
 * Hands out a new UiEventToWishMapper on every get call from a single stateless factory instance;
 * the mapper needs no inputs.
 */
package com.dalnelor.yeeandroid.features.selectuser;

public final class SelectUserResultHandlerFactory implements dagger.internal.Factory<UiEventToWishMapper> {
  /**
   * One shared instance is enough because the factory keeps no fields.
   */
  private static final SelectUserResultHandlerFactory INSTANCE = new SelectUserResultHandlerFactory();

  @Override
  public UiEventToWishMapper get() {
    return newInstance();
  }

  public static SelectUserResultHandlerFactory getInstance() {
    return INSTANCE;
  }

  public static UiEventToWishMapper newInstance() {
    return new UiEventToWishMapper();
  }
}
