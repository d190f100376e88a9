/*
 * Delegates every ChatDataSource call unchanged to the injected network data source.
 */
package com.dalnelor.data.domain.chat

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.chat.networkdatasource.ChatNetworkDataSource

@AppScope
class ChatRepository(
    val chatNetworkDataSource: ChatNetworkDataSource
) : ChatDataSource by chatNetworkDataSource
