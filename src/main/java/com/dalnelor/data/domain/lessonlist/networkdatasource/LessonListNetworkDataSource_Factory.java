/*
 * Produces LessonListNetworkDataSource objects for Dagger from four providers: request options, a
 * YeeRxRequester, a LessonListAPI and a LessonListTracksAPI. create stores the providers in a new
 * factory. get forwards them to provideInstance, which resolves each one in that order on every
 * call and passes the values to the constructor. So every get yields a new data source, and this
 * class keeps no instance of its own.
 */
package com.dalnelor.data.domain.lessonlist.networkdatasource;

import com.dalnelor.data.network.LessonListAPI;
import com.dalnelor.data.network.LessonListTracksAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonListNetworkDataSource_Factory implements Factory<LessonListNetworkDataSource> {
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<LessonListAPI> lessonListAPIProvider;

  private final Provider<LessonListTracksAPI> lessonListTracksAPIProvider;

  public LessonListNetworkDataSource_Factory(Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider,
      Provider<LessonListAPI> lessonListAPIProvider,
      Provider<LessonListTracksAPI> lessonListTracksAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.lessonListAPIProvider = lessonListAPIProvider;
    this.lessonListTracksAPIProvider = lessonListTracksAPIProvider;
  }

  /**
   * Kept as a thin delegate so the provider-driven path lives only in provideInstance.
   */
  @Override
  public LessonListNetworkDataSource get() {
    return provideInstance(requestOptionsProvider, requesterProvider, lessonListAPIProvider, lessonListTracksAPIProvider);
  }

  public static LessonListNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<LessonListAPI> lessonListAPIProvider,
      Provider<LessonListTracksAPI> lessonListTracksAPIProvider) {
    return new LessonListNetworkDataSource_Factory(requestOptionsProvider, requesterProvider, lessonListAPIProvider, lessonListTracksAPIProvider);
  }

  /**
   * Constructor wrapper for already-resolved dependencies; the four arguments must keep the
   * constructor's order, with the two APIs last.
   */
  public static LessonListNetworkDataSource newLessonListNetworkDataSource(
      RequestOptions requestOptions, YeeRxRequester requester, LessonListAPI lessonListAPI,
      LessonListTracksAPI lessonListTracksAPI) {
    return new LessonListNetworkDataSource(requestOptions, requester, lessonListAPI, lessonListTracksAPI);
  }

  /**
   * All four providers are queried on each call, even if a dependency is unchanged from the
   * previous call.
   */
  public static LessonListNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<LessonListAPI> lessonListAPIProvider,
      Provider<LessonListTracksAPI> lessonListTracksAPIProvider) {
    return new LessonListNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(), lessonListAPIProvider.get(), lessonListTracksAPIProvider.get());
  }
}
