/*
 * Creates a UiNewsConsumer tied to a SelectUserDialog and a SelectUserFeature. Both are taken from
 * their providers when get runs, not when the factory is constructed.
 */
package com.dalnelor.yeeandroid.features.selectuser;

public final class SelectUserViewStateFactory implements dagger.internal.Factory<UiNewsConsumer> {
  private final javax.inject.Provider<SelectUserDialog> dialog;

  private final javax.inject.Provider<SelectUserFeature> model;

  public SelectUserViewStateFactory(javax.inject.Provider<SelectUserDialog> dialog,
      javax.inject.Provider<SelectUserFeature> model) {
    this.dialog = dialog;
    this.model = model;
  }

  public static SelectUserViewStateFactory create(javax.inject.Provider<SelectUserDialog> dialog,
      javax.inject.Provider<SelectUserFeature> model) {
    return new SelectUserViewStateFactory(dialog, model);
  }

  @Override
  public UiNewsConsumer get() {
    return newInstance(dialog, model);
  }

  public static UiNewsConsumer newInstance(javax.inject.Provider<SelectUserDialog> dialog,
      javax.inject.Provider<SelectUserFeature> model) {
    // The dialog and the feature are fetched in this order on each call. Two get calls may get the
    // same or different inputs, depending on how the providers are scoped.
    return new UiNewsConsumer(dialog.get(), model.get());
  }
}
