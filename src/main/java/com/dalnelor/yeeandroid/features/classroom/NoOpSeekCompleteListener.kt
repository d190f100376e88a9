/*
 * A seek-complete listener for the player that does nothing when a seek finishes.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.aliyun.player.IPlayer

private object NoOpSeekCompleteListener : IPlayer.OnSeekCompleteListener {
  override fun onSeekComplete() {

  }
}
