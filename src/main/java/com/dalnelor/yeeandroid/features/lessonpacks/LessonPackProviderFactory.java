package com.dalnelor.yeeandroid.features.lessonpacks;

/**
 * Each get() wraps the fragment resolved at that moment in a new LessonPackNewsListener, so
 * listeners are never reused here.
 */
public final class LessonPackProviderFactory implements g.a.c<LessonPackNewsListener> {

  private final i.a.a<LessonPackFragment> fragmentProvider;

  public LessonPackProviderFactory(i.a.a<LessonPackFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static LessonPackProviderFactory create(i.a.a<LessonPackFragment> fragmentProvider) {
    return new LessonPackProviderFactory(fragmentProvider);
  }

  public static LessonPackNewsListener newInstance(i.a.a<LessonPackFragment> fragmentProvider) {
    return new LessonPackNewsListener(fragmentProvider.get());
  }

  @Override
  public LessonPackNewsListener get() {
    return newInstance(fragmentProvider);
  }
}
