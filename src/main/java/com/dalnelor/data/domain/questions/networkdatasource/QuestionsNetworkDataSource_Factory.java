/*
 * Supplies QuestionsNetworkDataSource objects through Dagger's Factory interface from three
 * providers: request options, the YeeRxRequester and the QuestionsAPI. The constructor only stores
 * them. Each get() passes the providers to provideInstance, which reads one value from each and
 * builds a new data source. The static create and newQuestionsNetworkDataSource methods build the
 * factory or the data source without an injection graph.
 */
package com.dalnelor.data.domain.questions.networkdatasource;

import com.dalnelor.data.network.QuestionsAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsNetworkDataSource_Factory implements Factory<QuestionsNetworkDataSource> {
  /**
   * Read once per built data source, not once per factory.
   */
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<QuestionsAPI> questionsAPIProvider;

  public QuestionsNetworkDataSource_Factory(Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<QuestionsAPI> questionsAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.questionsAPIProvider = questionsAPIProvider;
  }

  @Override
  public QuestionsNetworkDataSource get() {
    // Each call returns a distinct data source; reuse can come only from the providers.
    return provideInstance(requestOptionsProvider, requesterProvider, questionsAPIProvider);
  }

  public static QuestionsNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<QuestionsAPI> questionsAPIProvider) {
    return new QuestionsNetworkDataSource_Factory(requestOptionsProvider, requesterProvider,
        questionsAPIProvider);
  }

  public static QuestionsNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<QuestionsAPI> questionsAPIProvider) {
    // Providers are read in constructor-argument order, so one that fails stops the build before
    // the later ones are read.
    return new QuestionsNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(),
        questionsAPIProvider.get());
  }

  /**
   * Takes ready dependencies in place of providers.
   */
  public static QuestionsNetworkDataSource newQuestionsNetworkDataSource(
      RequestOptions requestOptions, YeeRxRequester requester, QuestionsAPI questionsAPI) {
    return new QuestionsNetworkDataSource(requestOptions, requester, questionsAPI);
  }
}
