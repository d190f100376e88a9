/*
 * Creates a LessonPackNewsListener bound to the fragment that the stored provider supplies. create
 * only wraps the provider; each get goes through newInstance, which asks the provider for the
 * fragment and builds a new listener around it.
 */
package com.dalnelor.yeeandroid.features.lessonpacks;

public final class LessonPackProviderFactory implements dagger.internal.Factory<LessonPackNewsListener> {

  private final javax.inject.Provider<LessonPackFragment> fragmentProvider;

  public LessonPackProviderFactory(javax.inject.Provider<LessonPackFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static LessonPackProviderFactory create(javax.inject.Provider<LessonPackFragment> fragmentProvider) {
    return new LessonPackProviderFactory(fragmentProvider);
  }

  public static LessonPackNewsListener newInstance(javax.inject.Provider<LessonPackFragment> fragmentProvider) {
    return new LessonPackNewsListener(fragmentProvider.get());
  }

  @Override
  public LessonPackNewsListener get() {
    return newInstance(fragmentProvider);
  }
}
