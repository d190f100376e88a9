/*
 * Dagger factory for CameraFeature, built from an OrientationFeature and a SheetsRepository. The
 * providers are stored at construction and resolved only when get() or the static
 * provideInstance() is called. Each call returns a new CameraFeature.
 */
package com.dalnelor.yeeandroid.features.camera;

import com.dalnelor.data.domain.sheets.SheetsRepository;
import com.dalnelor.yeeandroid.feature.OrientationFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraSheetsFactory implements Factory<CameraFeature> {
  private final Provider<OrientationFeature> dataProvider;

  private final Provider<SheetsRepository> sheetsRepositoryProvider;

  public CameraSheetsFactory(Provider<OrientationFeature> dataProvider,
      Provider<SheetsRepository> sheetsRepositoryProvider) {
    this.dataProvider = dataProvider;
    this.sheetsRepositoryProvider = sheetsRepositoryProvider;
  }

  public static CameraSheetsFactory create(Provider<OrientationFeature> dataProvider,
      Provider<SheetsRepository> sheetsRepositoryProvider) {
    return new CameraSheetsFactory(dataProvider, sheetsRepositoryProvider);
  }

  public static CameraFeature provideInstance(Provider<OrientationFeature> dataProvider,
      Provider<SheetsRepository> sheetsRepositoryProvider) {
    // dataProvider supplies the OrientationFeature and is resolved first; the repository follows
    // it as the second constructor argument.
    return new CameraFeature(dataProvider.get(), sheetsRepositoryProvider.get());
  }

  @Override
  public CameraFeature get() {
    return provideInstance(dataProvider, sheetsRepositoryProvider);
  }
}
