package com.dalnelor.yeeandroid.features.lessonpacks;

import com.dalnelor.yeeandroid.feature.LessonPackFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;

/**
 * Builds a new LessonPackBindings on every get() and caches nothing. Whether two bindings share a
 * dependency depends only on what the passed providers return.
 */
public final class LessonPackBindingsFactory implements g.a.c<LessonPackBindings> {

  private final i.a.a<LessonPackFragment> fragmentProvider;

  private final i.a.a<LessonPackFeature> dataSourceProvider;

  private final i.a.a<LoginFeature> settingsProvider;

  private final i.a.a<LessonPackNewsListener> navigatorProvider;

  private final i.a.a<LessonPackViewModelMapper> viewModelProvider;

  private final i.a.a<LessonPackUiEventMapper> helperProvider;

  public LessonPackBindingsFactory(i.a.a<LessonPackFragment> fragmentProvider,
      i.a.a<LessonPackFeature> dataSourceProvider, i.a.a<LoginFeature> settingsProvider,
      i.a.a<LessonPackNewsListener> navigatorProvider,
      i.a.a<LessonPackViewModelMapper> viewModelProvider,
      i.a.a<LessonPackUiEventMapper> helperProvider) {
    this.fragmentProvider = fragmentProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.helperProvider = helperProvider;
  }

  public static LessonPackBindingsFactory create(i.a.a<LessonPackFragment> fragmentProvider,
      i.a.a<LessonPackFeature> dataSourceProvider, i.a.a<LoginFeature> settingsProvider,
      i.a.a<LessonPackNewsListener> navigatorProvider,
      i.a.a<LessonPackViewModelMapper> viewModelProvider,
      i.a.a<LessonPackUiEventMapper> helperProvider) {
    return new LessonPackBindingsFactory(fragmentProvider, dataSourceProvider, settingsProvider, navigatorProvider, viewModelProvider, helperProvider);
  }

  public static LessonPackBindings newInstance(i.a.a<LessonPackFragment> fragmentProvider,
      i.a.a<LessonPackFeature> dataSourceProvider, i.a.a<LoginFeature> settingsProvider,
      i.a.a<LessonPackNewsListener> navigatorProvider,
      i.a.a<LessonPackViewModelMapper> viewModelProvider,
      i.a.a<LessonPackUiEventMapper> helperProvider) {
    // Each provider's get() runs at this point, once per call. The values are passed in the order
    // the LessonPackBindings constructor expects: fragment, feature, login, listener, view model
    // mapper, UI event mapper.
    return new LessonPackBindings(fragmentProvider.get(), dataSourceProvider.get(), settingsProvider.get(), navigatorProvider.get(), viewModelProvider.get(), helperProvider.get());
  }

  @Override
  public LessonPackBindings get() {
    // The stored providers are handed on unresolved, so every call fetches its dependencies again.
    return newInstance(fragmentProvider, dataSourceProvider, settingsProvider, navigatorProvider, viewModelProvider, helperProvider);
  }
}
