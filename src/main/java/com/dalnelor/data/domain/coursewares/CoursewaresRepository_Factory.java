/*
 * Builds CoursewaresRepository instances for Dagger from one provider of the concrete network
 * courseware data source. Each get() resolves that provider again and passes its value to the
 * repository constructor.
 */
package com.dalnelor.data.domain.coursewares;

import com.dalnelor.data.domain.coursewares.networkdatasource.CoursewaresNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursewaresRepository_Factory implements Factory<CoursewaresRepository> {
  /**
   * Typed as the concrete network class, which is what the repository constructor receives here.
   */
  private final Provider<CoursewaresNetworkDataSource> coursewaresNetworkDataSourceProvider;

  public CoursewaresRepository_Factory(
      Provider<CoursewaresNetworkDataSource> coursewaresNetworkDataSourceProvider) {
    this.coursewaresNetworkDataSourceProvider = coursewaresNetworkDataSourceProvider;
  }

  public static CoursewaresRepository_Factory create(
      Provider<CoursewaresNetworkDataSource> coursewaresNetworkDataSourceProvider) {
    // Only wraps the provider; nothing is resolved until get().
    return new CoursewaresRepository_Factory(coursewaresNetworkDataSourceProvider);
  }

  public static CoursewaresRepository newCoursewaresRepository(
      CoursewaresNetworkDataSource coursewaresNetworkDataSource) {
    // Takes an already built data source, for callers that construct it themselves without a
    // provider.
    return new CoursewaresRepository(coursewaresNetworkDataSource);
  }

  public static CoursewaresRepository provideInstance(
      Provider<CoursewaresNetworkDataSource> coursewaresNetworkDataSourceProvider) {
    // Resolves the provider on each build, so sharing depends on its scope.
    return new CoursewaresRepository(coursewaresNetworkDataSourceProvider.get());
  }

  @Override
  public CoursewaresRepository get() {
    // Builds a new repository on every call; this factory does no caching.
    return provideInstance(coursewaresNetworkDataSourceProvider);
  }
}
