/*
 * Builds a LessonPackBindings from six providers: the fragment, the lesson pack and login
 * features, a news listener, a view-model mapper and a UI-event mapper. The factory keeps the
 * providers rather than their values. Each get call passes them to newInstance, which asks every
 * provider once and hands the results to the constructor in a fixed order. No instance is cached
 * here, so each get yields a new LessonPackBindings; whether its dependencies are shared depends
 * on the providers passed in.
 */
package com.dalnelor.yeeandroid.features.lessonpacks;

import com.dalnelor.yeeandroid.feature.LessonPackFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class LessonPackBindingsFactory implements dagger.internal.Factory<LessonPackBindings> {

  /**
   * Held unread until get is called, so a provider's target need not exist when the factory is
   * built.
   */
  private final javax.inject.Provider<LessonPackFragment> fragmentProvider;

  private final javax.inject.Provider<LessonPackFeature> dataSourceProvider;

  private final javax.inject.Provider<LoginFeature> settingsProvider;

  private final javax.inject.Provider<LessonPackNewsListener> navigatorProvider;

  private final javax.inject.Provider<LessonPackViewModelMapper> viewModelProvider;

  private final javax.inject.Provider<LessonPackUiEventMapper> helperProvider;

  public LessonPackBindingsFactory(javax.inject.Provider<LessonPackFragment> fragmentProvider,
      javax.inject.Provider<LessonPackFeature> dataSourceProvider, javax.inject.Provider<LoginFeature> settingsProvider,
      javax.inject.Provider<LessonPackNewsListener> navigatorProvider,
      javax.inject.Provider<LessonPackViewModelMapper> viewModelProvider,
      javax.inject.Provider<LessonPackUiEventMapper> helperProvider) {
    this.fragmentProvider = fragmentProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Static entry point that only wraps the providers; no provider is asked for a value until get.
   */
  public static LessonPackBindingsFactory create(javax.inject.Provider<LessonPackFragment> fragmentProvider,
      javax.inject.Provider<LessonPackFeature> dataSourceProvider, javax.inject.Provider<LoginFeature> settingsProvider,
      javax.inject.Provider<LessonPackNewsListener> navigatorProvider,
      javax.inject.Provider<LessonPackViewModelMapper> viewModelProvider,
      javax.inject.Provider<LessonPackUiEventMapper> helperProvider) {
    return new LessonPackBindingsFactory(fragmentProvider, dataSourceProvider, settingsProvider, navigatorProvider, viewModelProvider, helperProvider);
  }

  public static LessonPackBindings newInstance(javax.inject.Provider<LessonPackFragment> fragmentProvider,
      javax.inject.Provider<LessonPackFeature> dataSourceProvider, javax.inject.Provider<LoginFeature> settingsProvider,
      javax.inject.Provider<LessonPackNewsListener> navigatorProvider,
      javax.inject.Provider<LessonPackViewModelMapper> viewModelProvider,
      javax.inject.Provider<LessonPackUiEventMapper> helperProvider) {
    // Providers are queried left to right in constructor order; if one throws, no
    // LessonPackBindings is built.
    return new LessonPackBindings(fragmentProvider.get(), dataSourceProvider.get(), settingsProvider.get(), navigatorProvider.get(), viewModelProvider.get(), helperProvider.get());
  }

  @Override
  public LessonPackBindings get() {
    return newInstance(fragmentProvider, dataSourceProvider, settingsProvider, navigatorProvider, viewModelProvider, helperProvider);
  }
}
