/*
 * Supplies InstantChatAPI objects for dependency injection; it has no dependencies, so one shared
 * factory instance is enough.
 */
package com.dalnelor.data.network;

import dagger.internal.Factory;

public final class InstantChatAPI_Factory implements Factory<InstantChatAPI> {
  /**
   * create always returns this shared instance, yet get still builds a new InstantChatAPI on each
   * call.
   */
  private static final InstantChatAPI_Factory INSTANCE = new InstantChatAPI_Factory();

  @Override
  public InstantChatAPI get() {
    return provideInstance();
  }

  public static InstantChatAPI provideInstance() {
    return new InstantChatAPI();
  }

  public static InstantChatAPI_Factory create() {
    return INSTANCE;
  }

  public static InstantChatAPI newInstantChatAPI() {
    return new InstantChatAPI();
  }
}
