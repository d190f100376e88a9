package com.dalnelor.yeeandroid.features.setting;

public final class SettingPresenterFactory implements g.a.c<SettingBindings> {
  private final i.a.a<SettingFragment> fragment;

  private final i.a.a<NewsListener> interactor;

  private final i.a.a<SettingFeature> viewModel;

  private final i.a.a<UiEventMapper> router;

  public SettingPresenterFactory(i.a.a<SettingFragment> fragment,
      i.a.a<NewsListener> interactor, i.a.a<SettingFeature> viewModel,
      i.a.a<UiEventMapper> router) {
    this.fragment = fragment;
    this.interactor = interactor;
    this.viewModel = viewModel;
    this.router = router;
  }

  public static SettingPresenterFactory create(i.a.a<SettingFragment> fragment,
      i.a.a<NewsListener> interactor, i.a.a<SettingFeature> viewModel,
      i.a.a<UiEventMapper> router) {
    return new SettingPresenterFactory(fragment, interactor, viewModel, router);
  }

  @Override
  public SettingBindings get() {
    return newInstance(fragment, interactor, viewModel, router);
  }

  /**
   * Dependencies are resolved and passed in this order: fragment, NewsListener, SettingFeature,
   * UiEventMapper. Changing the SettingBindings constructor means changing this call too.
   */
  public static SettingBindings newInstance(i.a.a<SettingFragment> fragment,
      i.a.a<NewsListener> interactor, i.a.a<SettingFeature> viewModel,
      i.a.a<UiEventMapper> router) {
    return new SettingBindings(
      fragment.get(),
      interactor.get(),
      viewModel.get(),
      router.get()
    );
  }
}
