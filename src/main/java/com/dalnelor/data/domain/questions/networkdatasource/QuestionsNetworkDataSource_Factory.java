package com.dalnelor.data.domain.questions.networkdatasource;

import com.dalnelor.data.network.QuestionsAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.b;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call creates a new QuestionsNetworkDataSource. All three dependencies are resolved
 * again on every call.
 */
public final class QuestionsNetworkDataSource_Factory implements Factory<QuestionsNetworkDataSource> {
  private final Provider<b> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<QuestionsAPI> questionsAPIProvider;

  public QuestionsNetworkDataSource_Factory(Provider<b> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<QuestionsAPI> questionsAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.questionsAPIProvider = questionsAPIProvider;
  }

  @Override
  public QuestionsNetworkDataSource get() {
    return provideInstance(requestOptionsProvider, requesterProvider, questionsAPIProvider);
  }

  public static QuestionsNetworkDataSource_Factory create(
      Provider<b> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<QuestionsAPI> questionsAPIProvider) {
    return new QuestionsNetworkDataSource_Factory(requestOptionsProvider, requesterProvider,
        questionsAPIProvider);
  }

  /**
   * Java evaluates the arguments left to right, so requestOptions, requester and questionsAPI are
   * resolved in that order. Keep this order if resolution order matters.
   */
  public static QuestionsNetworkDataSource provideInstance(
      Provider<b> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<QuestionsAPI> questionsAPIProvider) {
    return new QuestionsNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(),
        questionsAPIProvider.get());
  }

  /**
   * Direct construction without providers. The argument order must match the
   * QuestionsNetworkDataSource constructor.
   */
  public static QuestionsNetworkDataSource newQuestionsNetworkDataSource(
      b requestOptions, YeeRxRequester requester, QuestionsAPI questionsAPI) {
    return new QuestionsNetworkDataSource(requestOptions, requester, questionsAPI);
  }
}
