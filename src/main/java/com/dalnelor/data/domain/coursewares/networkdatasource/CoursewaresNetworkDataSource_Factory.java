/*
 * Builds CoursewaresNetworkDataSource objects for a Dagger dependency graph from three providers:
 * request options, a YeeRxRequester and a CoursewaresAPI. The graph gets one factory through
 * create and keeps it. Each call to get resolves all three providers at that moment and passes the
 * values to the constructor in that fixed order. So every call yields a new data source, and
 * nothing is cached in this class.
 */
package com.dalnelor.data.domain.coursewares.networkdatasource;

import com.dalnelor.data.network.CoursewaresAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursewaresNetworkDataSource_Factory implements Factory<CoursewaresNetworkDataSource> {
  /**
   * Providers are held rather than their values, so nothing is resolved until get runs; a provider
   * that fails only fails then.
   */
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<CoursewaresAPI> coursewaresAPIProvider;

  public CoursewaresNetworkDataSource_Factory(Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider,
      Provider<CoursewaresAPI> coursewaresAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.coursewaresAPIProvider = coursewaresAPIProvider;
  }

  /**
   * Delegates to provideInstance, so the provider-based construction path has a single
   * implementation.
   */
  @Override
  public CoursewaresNetworkDataSource get() {
    return provideInstance(requestOptionsProvider, requesterProvider, coursewaresAPIProvider);
  }

  public static CoursewaresNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<CoursewaresAPI> coursewaresAPIProvider) {
    return new CoursewaresNetworkDataSource_Factory(requestOptionsProvider, requesterProvider, coursewaresAPIProvider);
  }

  /**
   * Takes values that are already resolved, for callers that build the data source by hand; the
   * arguments follow the constructor's parameter order.
   */
  public static CoursewaresNetworkDataSource newCoursewaresNetworkDataSource(
      RequestOptions requestOptions, YeeRxRequester requester, CoursewaresAPI coursewaresAPI) {
    return new CoursewaresNetworkDataSource(requestOptions, requester, coursewaresAPI);
  }

  public static CoursewaresNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<CoursewaresAPI> coursewaresAPIProvider) {
    return new CoursewaresNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(), coursewaresAPIProvider.get());
  }
}
