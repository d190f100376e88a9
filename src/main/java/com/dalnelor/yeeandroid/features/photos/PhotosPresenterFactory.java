/*
 * Builds PhotosViewBinder from five providers: the fragment, PhotosFeature, the news listener, the
 * event mapper and the view-model mapper. create() and the constructor only store them. get()
 * hands them to newInstance, which resolves each one and passes the results to the binder's
 * constructor.
 */
package com.dalnelor.yeeandroid.features.photos;

public final class PhotosPresenterFactory implements dagger.internal.Factory<PhotosViewBinder> {
  private final javax.inject.Provider<PhotosFragment> fragment;

  private final javax.inject.Provider<PhotosFeature> interactor;

  private final javax.inject.Provider<PhotosNewsListener> viewHelper;

  private final javax.inject.Provider<PhotosEventMapper> model;

  private final javax.inject.Provider<PhotosViewModelMapper> state;

  /**
   * The field names differ from the types they hold: model supplies the event mapper and state
   * supplies the view-model mapper.
   */
  public PhotosPresenterFactory(
      javax.inject.Provider<PhotosFragment> fragment,
      javax.inject.Provider<PhotosFeature> interactor,
      javax.inject.Provider<PhotosNewsListener> viewHelper,
      javax.inject.Provider<PhotosEventMapper> model,
      javax.inject.Provider<PhotosViewModelMapper> state) {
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
      javax.inject.Provider<PhotosFragment> fragment,
      javax.inject.Provider<PhotosFeature> interactor,
      javax.inject.Provider<PhotosNewsListener> viewHelper,
      javax.inject.Provider<PhotosEventMapper> model,
      javax.inject.Provider<PhotosViewModelMapper> state) {
    return new PhotosPresenterFactory(fragment, interactor, viewHelper, model, state);
  }

  public static PhotosViewBinder newInstance(
      javax.inject.Provider<PhotosFragment> fragment,
      javax.inject.Provider<PhotosFeature> interactor,
      javax.inject.Provider<PhotosNewsListener> viewHelper,
      javax.inject.Provider<PhotosEventMapper> model,
      javax.inject.Provider<PhotosViewModelMapper> state) {
    // All five providers are resolved on every call, fragment first and state last, so each get()
    // yields a new binder. Its collaborators are shared only if the providers return the same
    // instances.
    return new PhotosViewBinder(fragment.get(), interactor.get(), viewHelper.get(), model.get(), state.get());
  }
}
