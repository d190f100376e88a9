/*
 * Supplies LessonPackNetworkDataSource objects through Dagger's Factory interface from three
 * providers: request options, the YeeRxRequester and the LessonPacksAPI. The constructor only
 * stores the providers. Each get() passes them to provideInstance, which reads one value from each
 * and builds a new data source. The static create and newLessonPackNetworkDataSource methods build
 * the factory or the data source without an injection graph.
 */
package com.dalnelor.data.domain.lessonpacks.networkdatasource;

import com.dalnelor.data.network.LessonPacksAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonPackNetworkDataSource_Factory implements Factory<LessonPackNetworkDataSource> {
  /**
   * Read once per built data source, not once per factory.
   */
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<LessonPacksAPI> lessonPacksAPIProvider;

  public LessonPackNetworkDataSource_Factory(Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<LessonPacksAPI> lessonPacksAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.lessonPacksAPIProvider = lessonPacksAPIProvider;
  }

  @Override
  public LessonPackNetworkDataSource get() {
    // Every call builds a separate data source; reuse, if any, has to come from the providers' own
    // instances.
    return provideInstance(requestOptionsProvider, requesterProvider, lessonPacksAPIProvider);
  }

  public static LessonPackNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<LessonPacksAPI> lessonPacksAPIProvider) {
    return new LessonPackNetworkDataSource_Factory(requestOptionsProvider, requesterProvider,
        lessonPacksAPIProvider);
  }

  public static LessonPackNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<LessonPacksAPI> lessonPacksAPIProvider) {
    // Providers are read in constructor-argument order, so a provider that fails stops the build
    // before the later ones are asked.
    return new LessonPackNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(),
        lessonPacksAPIProvider.get());
  }

  /**
   * Takes ready dependencies instead of providers, for callers holding them already.
   */
  public static LessonPackNetworkDataSource newLessonPackNetworkDataSource(
      RequestOptions requestOptions, YeeRxRequester requester,
      LessonPacksAPI lessonPacksAPI) {
    return new LessonPackNetworkDataSource(requestOptions, requester, lessonPacksAPI);
  }
}
