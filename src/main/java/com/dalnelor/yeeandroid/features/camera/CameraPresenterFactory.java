/*
 * Dagger factory that builds a CameraBinder from four providers: the CameraFragment, a
 * CameraFeature, a CameraStateMapper and a UiEventMapper. The constructor and create() only store
 * the providers, so nothing is resolved until get() or provideInstance() runs. Each of those calls
 * resolves all four again and returns a new binder.
 */
package com.dalnelor.yeeandroid.features.camera;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraPresenterFactory implements Factory<CameraBinder> {
  private final Provider<CameraFragment> fragmentProvider;

  private final Provider<CameraFeature> presenterProvider;

  private final Provider<CameraStateMapper> controllerProvider;

  private final Provider<UiEventMapper> stateProvider;

  public CameraPresenterFactory(Provider<CameraFragment> fragmentProvider,
      Provider<CameraFeature> presenterProvider, Provider<CameraStateMapper> controllerProvider,
      Provider<UiEventMapper> stateProvider) {
    this.fragmentProvider = fragmentProvider;
    this.presenterProvider = presenterProvider;
    this.controllerProvider = controllerProvider;
    this.stateProvider = stateProvider;
  }

  public static CameraPresenterFactory create(Provider<CameraFragment> fragmentProvider,
      Provider<CameraFeature> presenterProvider, Provider<CameraStateMapper> controllerProvider,
      Provider<UiEventMapper> stateProvider) {
    return new CameraPresenterFactory(fragmentProvider, presenterProvider, controllerProvider, stateProvider);
  }

  public static CameraBinder provideInstance(Provider<CameraFragment> fragmentProvider,
      Provider<CameraFeature> presenterProvider, Provider<CameraStateMapper> controllerProvider,
      Provider<UiEventMapper> stateProvider) {
    // Arguments are evaluated left to right, so the providers are queried in constructor order and
    // passed positionally. A change to CameraBinder's constructor has to be mirrored here and in
    // the signatures above.
    return new CameraBinder(fragmentProvider.get(), presenterProvider.get(), controllerProvider.get(), stateProvider.get());
  }

  @Override
  public CameraBinder get() {
    return provideInstance(fragmentProvider, presenterProvider, controllerProvider, stateProvider);
  }
}
