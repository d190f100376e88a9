package com.dalnelor.yeeandroid.features.photos;

/**
 * Builds a PhotosViewBinder; every get() makes a new one from the current sources.
 */
public final class PhotosPresenterFactory implements g.a.c<PhotosViewBinder> {
  private final i.a.a<PhotosFragment> fragment;

  private final i.a.a<PhotosFeature> interactor;

  private final i.a.a<PhotosNewsListener> viewHelper;

  private final i.a.a<PhotosEventMapper> model;

  private final i.a.a<PhotosViewModelMapper> state;

  /**
   * Only stores the sources; nothing is read until get().
   */
  public PhotosPresenterFactory(
      i.a.a<PhotosFragment> fragment,
      i.a.a<PhotosFeature> interactor,
      i.a.a<PhotosNewsListener> viewHelper,
      i.a.a<PhotosEventMapper> model,
      i.a.a<PhotosViewModelMapper> state) {
    this.fragment = fragment;
    this.interactor = interactor;
    this.viewHelper = viewHelper;
    this.model = model;
    this.state = state;
  }

  @Override
  public PhotosViewBinder get() {
    return newInstance(fragment, interactor, viewHelper, model, state);
  }

  public static PhotosPresenterFactory create(
      i.a.a<PhotosFragment> fragment,
      i.a.a<PhotosFeature> interactor,
      i.a.a<PhotosNewsListener> viewHelper,
      i.a.a<PhotosEventMapper> model,
      i.a.a<PhotosViewModelMapper> state) {
    return new PhotosPresenterFactory(fragment, interactor, viewHelper, model, state);
  }

  public static PhotosViewBinder newInstance(
      i.a.a<PhotosFragment> fragment,
      i.a.a<PhotosFeature> interactor,
      i.a.a<PhotosNewsListener> viewHelper,
      i.a.a<PhotosEventMapper> model,
      i.a.a<PhotosViewModelMapper> state) {
    // Reads the sources in the order fragment, interactor, viewHelper, model, state. This must
    // match the PhotosViewBinder constructor.
    return new PhotosViewBinder(fragment.get(), interactor.get(), viewHelper.get(), model.get(), state.get());
  }
}
