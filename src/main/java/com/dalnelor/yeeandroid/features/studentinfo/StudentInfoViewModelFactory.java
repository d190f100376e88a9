/*
 * Dagger factory that builds a StudentInfoEffectListener around the fragment. It stores the
 * fragment provider and resolves it on each get call, so every call constructs a new listener.
 */
package com.dalnelor.yeeandroid.features.studentinfo;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudentInfoViewModelFactory implements Factory<StudentInfoEffectListener> {
  private final Provider<StudentInfoFragment> fragmentProvider;

  public StudentInfoViewModelFactory(Provider<StudentInfoFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static StudentInfoViewModelFactory create(Provider<StudentInfoFragment> fragmentProvider) {
    return new StudentInfoViewModelFactory(fragmentProvider);
  }

  public static StudentInfoEffectListener newInstance(Provider<StudentInfoFragment> fragmentProvider) {
    // The fragment is fetched when the listener is built, so the provider must be able to supply
    // it at that point.
    return new StudentInfoEffectListener(fragmentProvider.get());
  }

  @Override
  public StudentInfoEffectListener get() {
    return newInstance(fragmentProvider);
  }
}
