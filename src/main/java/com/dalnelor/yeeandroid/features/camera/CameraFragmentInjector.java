/*
 * Member-injection helpers that assign a CameraFeature and a CameraBinder straight into
 * CameraFragment fields, which must therefore stay reachable from this package.
 */
package com.dalnelor.yeeandroid.features.camera;

public final class CameraFragmentInjector {
  public static void setPresenter(CameraFragment cameraFragment, CameraFeature cameraFeature) {
    cameraFragment.cameraFeature = cameraFeature;
  }

  public static void setViewModel(CameraFragment cameraFragment, CameraBinder viewModel) {
    cameraFragment.cameraFragmentBindings = viewModel;
  }
}
