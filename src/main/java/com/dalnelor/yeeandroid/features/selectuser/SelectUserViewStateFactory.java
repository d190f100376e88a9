package com.dalnelor.yeeandroid.features.selectuser;

public final class SelectUserViewStateFactory implements g.a.c<SelectUserViewState> {
  private final i.a.a<SelectUserDialog> dialog;

  private final i.a.a<SelectUserFeature> model;

  public SelectUserViewStateFactory(i.a.a<SelectUserDialog> dialog,
      i.a.a<SelectUserFeature> model) {
    this.dialog = dialog;
    this.model = model;
  }

  public static SelectUserViewStateFactory create(i.a.a<SelectUserDialog> dialog,
      i.a.a<SelectUserFeature> model) {
    return new SelectUserViewStateFactory(dialog, model);
  }

  @Override
  public SelectUserViewState get() {
    return newInstance(dialog, model);
  }

  /**
   * The dialog and feature are resolved at call time and passed in that order. A new
   * SelectUserViewState is made on every call.
   */
  public static SelectUserViewState newInstance(i.a.a<SelectUserDialog> dialog,
      i.a.a<SelectUserFeature> model) {
    return new SelectUserViewState(dialog.get(), model.get());
  }
}
