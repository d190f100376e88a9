/*
 * Static helpers that write an already built SheetsFeature and SheetsViewBinder straight into the
 * matching fields of a SheetsFragment.
 */
package com.dalnelor.yeeandroid.features.sheets;

public final class SheetsFragmentInjector {
  public static void injectPresenter(SheetsFragment instance, SheetsFeature presenter) {
    instance.sheetsInjector = presenter;
  }

  public static void injectViewModel(SheetsFragment instance, SheetsViewBinder router) {
    instance.sheetsFragmentBindings = router;
  }
}
