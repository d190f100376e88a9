/*
 * Supplies QuestionsRepository objects through Dagger's Factory interface, holding a Provider of
 * QuestionsNetworkDataSource. get() delegates to provideInstance, which takes a data source from
 * the provider and passes it to the repository constructor.
 */
package com.dalnelor.data.domain.questions;

import com.dalnelor.data.domain.questions.networkdatasource.QuestionsNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsRepository_Factory implements Factory<QuestionsRepository> {
  private final Provider<QuestionsNetworkDataSource> questionsNetworkDataSourceProvider;

  public QuestionsRepository_Factory(
      Provider<QuestionsNetworkDataSource> questionsNetworkDataSourceProvider) {
    this.questionsNetworkDataSourceProvider = questionsNetworkDataSourceProvider;
  }

  @Override
  public QuestionsRepository get() {
    // Nothing is cached here, so every call creates another repository.
    return provideInstance(questionsNetworkDataSourceProvider);
  }

  public static QuestionsRepository_Factory create(
      Provider<QuestionsNetworkDataSource> questionsNetworkDataSourceProvider) {
    return new QuestionsRepository_Factory(questionsNetworkDataSourceProvider);
  }

  public static QuestionsRepository provideInstance(
      Provider<QuestionsNetworkDataSource> questionsNetworkDataSourceProvider) {
    // The provider is read at call time, so whether repositories share a data source depends on
    // it.
    return new QuestionsRepository(questionsNetworkDataSourceProvider.get());
  }

  /**
   * For callers that already hold a data source.
   */
  public static QuestionsRepository newQuestionsRepository(
      QuestionsNetworkDataSource questionsNetworkDataSource) {
    return new QuestionsRepository(questionsNetworkDataSource);
  }
}
