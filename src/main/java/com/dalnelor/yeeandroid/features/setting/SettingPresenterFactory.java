/*
 * Assembles SettingBindings from four providers: the SettingFragment, the NewsListener interactor,
 * the SettingFeature view model and the UiEventMapper router. The providers are stored as given
 * and resolved only when get calls newInstance, once each and in constructor order. The result is
 * the value SettingFragmentInjector assigns as the fragment's presenter.
 */
package com.dalnelor.yeeandroid.features.setting;

public final class SettingPresenterFactory implements dagger.internal.Factory<SettingBindings> {
  private final javax.inject.Provider<SettingFragment> fragment;

  private final javax.inject.Provider<NewsListener> interactor;

  private final javax.inject.Provider<SettingFeature> viewModel;

  /**
   * The router slot takes a UiEventMapper, the same type SettingRouterFactory creates.
   */
  private final javax.inject.Provider<UiEventMapper> router;

  public SettingPresenterFactory(javax.inject.Provider<SettingFragment> fragment,
      javax.inject.Provider<NewsListener> interactor, javax.inject.Provider<SettingFeature> viewModel,
      javax.inject.Provider<UiEventMapper> router) {
    this.fragment = fragment;
    this.interactor = interactor;
    this.viewModel = viewModel;
    this.router = router;
  }

  public static SettingPresenterFactory create(javax.inject.Provider<SettingFragment> fragment,
      javax.inject.Provider<NewsListener> interactor, javax.inject.Provider<SettingFeature> viewModel,
      javax.inject.Provider<UiEventMapper> router) {
    return new SettingPresenterFactory(fragment, interactor, viewModel, router);
  }

  @Override
  public SettingBindings get() {
    return newInstance(fragment, interactor, viewModel, router);
  }

  public static SettingBindings newInstance(javax.inject.Provider<SettingFragment> fragment,
      javax.inject.Provider<NewsListener> interactor, javax.inject.Provider<SettingFeature> viewModel,
      javax.inject.Provider<UiEventMapper> router) {
    // Each get call builds a new binding object, while the objects it receives may be shared
    // through the providers' scoping.
    return new SettingBindings(
      fragment.get(),
      interactor.get(),
      viewModel.get(),
      router.get()
    );
  }
}
