/*
 * Dagger factory that builds StudentInfoUpdateMapper around a LoginFeature. It keeps only the
 * provider given at construction and resolves it on each get call, so every call constructs a new
 * mapper.
 */
package com.dalnelor.yeeandroid.features.studentinfo;

import com.dalnelor.yeeandroid.feature.LoginFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudentInfoInteractorFactory implements Factory<StudentInfoUpdateMapper> {
  private final Provider<LoginFeature> userFeatureProvider;

  public StudentInfoInteractorFactory(Provider<LoginFeature> userFeatureProvider) {
    this.userFeatureProvider = userFeatureProvider;
  }

  public static StudentInfoInteractorFactory create(
      Provider<LoginFeature> userFeatureProvider) {
    return new StudentInfoInteractorFactory(userFeatureProvider);
  }

  public static StudentInfoUpdateMapper newInstance(
      Provider<LoginFeature> userFeatureProvider) {
    // The feature is fetched when the mapper is built; whether it is shared between mappers is up
    // to the provider's binding.
    return new StudentInfoUpdateMapper(userFeatureProvider.get());
  }

  @Override
  public StudentInfoUpdateMapper get() {
    return newInstance(userFeatureProvider);
  }
}
