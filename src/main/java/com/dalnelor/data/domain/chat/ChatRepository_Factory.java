/*
 * Builds ChatRepository instances for Dagger from a single provider of the concrete network chat
 * data source. Each get() resolves that provider again.
 */
package com.dalnelor.data.domain.chat;

import com.dalnelor.data.domain.chat.networkdatasource.ChatNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ChatNetworkDataSource> chatNetworkDataSourceProvider;

  public ChatRepository_Factory(Provider<ChatNetworkDataSource> chatNetworkDataSourceProvider) {
    this.chatNetworkDataSourceProvider = chatNetworkDataSourceProvider;
  }

  public static ChatRepository_Factory create(
      Provider<ChatNetworkDataSource> chatNetworkDataSourceProvider) {
    return new ChatRepository_Factory(chatNetworkDataSourceProvider);
  }

  /**
   * Takes an already built data source, for callers that construct it themselves.
   */
  public static ChatRepository newChatRepository(ChatNetworkDataSource chatNetworkDataSource) {
    return new ChatRepository(chatNetworkDataSource);
  }

  public static ChatRepository provideInstance(
      Provider<ChatNetworkDataSource> chatNetworkDataSourceProvider) {
    // Resolves the provider each time, so sharing depends on the provider's scope.
    return new ChatRepository(chatNetworkDataSourceProvider.get());
  }

  @Override
  public ChatRepository get() {
    return provideInstance(chatNetworkDataSourceProvider);
  }
}
