/*
 * Builds ChatNetworkDataSource instances for Dagger from four providers: request options, a
 * requester, the REST chat API and the instant chat API. Each get() reads every provider once and
 * passes the values to the constructor in that fixed order. The constructor needs both APIs
 * because the data source serves both the request-based and the web-socket chat calls declared in
 * ChatDataSource.
 */
package com.dalnelor.data.domain.chat.networkdatasource;

import com.dalnelor.data.network.ChatAPI;
import com.dalnelor.data.network.InstantChatAPI;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dortalin.rxrequester.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatNetworkDataSource_Factory implements Factory<ChatNetworkDataSource> {
  private final Provider<RequestOptions> requestOptionsProvider;

  private final Provider<YeeRxRequester> requesterProvider;

  private final Provider<ChatAPI> chatAPIProvider;

  /**
   * The extra provider beyond the other data source factories; it supplies the API behind the
   * instant-message stream.
   */
  private final Provider<InstantChatAPI> instantChatAPIProvider;

  public ChatNetworkDataSource_Factory(Provider<RequestOptions> requestOptionsProvider,
      Provider<YeeRxRequester> requesterProvider, Provider<ChatAPI> chatAPIProvider,
      Provider<InstantChatAPI> instantChatAPIProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
    this.requesterProvider = requesterProvider;
    this.chatAPIProvider = chatAPIProvider;
    this.instantChatAPIProvider = instantChatAPIProvider;
  }

  public static ChatNetworkDataSource_Factory create(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<ChatAPI> chatAPIProvider, Provider<InstantChatAPI> instantChatAPIProvider) {
    // Only stores the providers; no dependency is resolved until get().
    return new ChatNetworkDataSource_Factory(requestOptionsProvider, requesterProvider, chatAPIProvider, instantChatAPIProvider);
  }

  /**
   * Takes resolved values directly, bypassing the providers entirely.
   */
  public static ChatNetworkDataSource newChatNetworkDataSource(RequestOptions requestOptions,
      YeeRxRequester requester, ChatAPI chatAPI, InstantChatAPI instantChatAPI) {
    return new ChatNetworkDataSource(requestOptions, requester, chatAPI, instantChatAPI);
  }

  public static ChatNetworkDataSource provideInstance(
      Provider<RequestOptions> requestOptionsProvider, Provider<YeeRxRequester> requesterProvider,
      Provider<ChatAPI> chatAPIProvider, Provider<InstantChatAPI> instantChatAPIProvider) {
    // Each of the four providers is resolved once per call, so with unscoped providers every
    // instance gets its own dependencies.
    return new ChatNetworkDataSource(requestOptionsProvider.get(), requesterProvider.get(), chatAPIProvider.get(), instantChatAPIProvider.get());
  }

  @Override
  public ChatNetworkDataSource get() {
    // Builds a new data source on every call; this factory does no caching.
    return provideInstance(requestOptionsProvider, requesterProvider, chatAPIProvider, instantChatAPIProvider);
  }
}
