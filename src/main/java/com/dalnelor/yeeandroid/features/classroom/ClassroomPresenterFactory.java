/*
 * Dagger factory that builds a ClassroomEffectConsumer from the ClassroomFragment and a
 * ClassroomFeature. The providers are stored at construction and resolved only inside
 * provideInstance(), which get() calls, so each call yields a new consumer.
 */
package com.dalnelor.yeeandroid.features.classroom;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassroomPresenterFactory implements Factory<ClassroomEffectConsumer> {
  private final Provider<ClassroomFragment> fragmentProvider;

  private final Provider<ClassroomFeature> presenterProvider;

  public ClassroomPresenterFactory(Provider<ClassroomFragment> fragmentProvider,
      Provider<ClassroomFeature> presenterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.presenterProvider = presenterProvider;
  }

  public static ClassroomPresenterFactory create(Provider<ClassroomFragment> fragmentProvider,
      Provider<ClassroomFeature> presenterProvider) {
    return new ClassroomPresenterFactory(fragmentProvider, presenterProvider);
  }

  public static ClassroomEffectConsumer provideInstance(Provider<ClassroomFragment> fragmentProvider,
      Provider<ClassroomFeature> presenterProvider) {
    // The fragment is resolved before the feature and is passed first; presenterProvider supplies
    // the ClassroomFeature, despite its name.
    return new ClassroomEffectConsumer(fragmentProvider.get(), presenterProvider.get());
  }

  @Override
  public ClassroomEffectConsumer get() {
    return provideInstance(fragmentProvider, presenterProvider);
  }
}
