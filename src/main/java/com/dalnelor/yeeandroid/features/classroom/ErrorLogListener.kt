/*
 * Logs each player error's code, message and extra data through the shared logger writer, and logs
 * nothing while no writer is set.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.dalnelor.common.utils.Logger

private object ErrorLogListener : IPlayer.OnErrorListener {
  override fun onError(errorInfo: ErrorInfo) {
    Logger.LoggerProvider.writer?.debug(
      "dev007",
      "code:${errorInfo.code} msg:${errorInfo.msg} extra:${errorInfo.extra}"
    )
  }
}
