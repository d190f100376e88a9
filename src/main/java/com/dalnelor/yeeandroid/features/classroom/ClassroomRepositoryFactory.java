/*
 * Dagger factory that builds a ClassroomActionsProvider from an OrientationFeature and a
 * KeyboardHeightFeature. The constructor and create() only store the two providers. Each get()
 * resolves both through provideInstance() and returns a new instance.
 */
package com.dalnelor.yeeandroid.features.classroom;

import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature;
import com.dalnelor.yeeandroid.feature.OrientationFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassroomRepositoryFactory implements Factory<ClassroomActionsProvider> {
  /**
   * appDataProvider holds the OrientationFeature and classroomApiProvider holds the
   * KeyboardHeightFeature; the field names do not follow these types.
   */
  private final Provider<OrientationFeature> appDataProvider;

  private final Provider<KeyboardHeightFeature> classroomApiProvider;

  public ClassroomRepositoryFactory(Provider<OrientationFeature> appDataProvider,
      Provider<KeyboardHeightFeature> classroomApiProvider) {
    this.appDataProvider = appDataProvider;
    this.classroomApiProvider = classroomApiProvider;
  }

  public static ClassroomRepositoryFactory create(Provider<OrientationFeature> appDataProvider,
      Provider<KeyboardHeightFeature> classroomApiProvider) {
    return new ClassroomRepositoryFactory(appDataProvider, classroomApiProvider);
  }

  public static ClassroomActionsProvider provideInstance(Provider<OrientationFeature> appDataProvider,
      Provider<KeyboardHeightFeature> classroomApiProvider) {
    // The orientation feature is resolved first and passed first, matching the constructor's
    // parameter order.
    return new ClassroomActionsProvider(appDataProvider.get(), classroomApiProvider.get());
  }

  @Override
  public ClassroomActionsProvider get() {
    return provideInstance(appDataProvider, classroomApiProvider);
  }
}
