/*
 * Turns the player's current-position reports into classroom updates. The position, capped at the
 * media duration, is dispatched as an offset change. When the loaded lesson node is a
 * QuestionNextNode, the tip item showing that exact node gets the same progress. Every other info
 * code is ignored.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.views.items.TipItem

private class ProgressInfoListener(
  private val player: AliPlayer,
  private val fragment: ClassroomFragment
) : IPlayer.OnInfoListener {
  override fun onInfo(infoBean: InfoBean) {

    when (infoBean.code.value) {
      InfoCode.CurrentPosition.value -> {
        val curMs = infoBean.extraValue
        player.mediaInfo.let {
          val durationMs = it.duration
          // Caps the position at the duration, so 125000 ms against 120000 ms gives 120000 and
          // progress never runs past the end.
          val progress = if (curMs >= durationMs) durationMs else curMs
          fragment.dispatchAction(LessonEvent.OffsetChange(progress))
          (fragment.classroomFeature.state as ClassroomFeature.State).lessonNodeResult.let { node ->
            when (node) {
              is DataState.Value -> {
                when (val lessonNode = node.value) {
                  is QuestionNextNode -> {
                    fragment.tipsAdapter.currentItems.find { item ->
                      when (item) {
                        is TipItem -> {
                          // Matches by identity, so only the tip built from this very node
                          // instance is updated.
                          item.node === lessonNode
                        }
                        else -> false
                      }
                    }?.run {
                      this as TipItem
                      this.setProgress2(progress)
                    }
                  }
                  else -> {
                  }
                }
              }
              else -> Unit
            }
          }
        }
      }
    }
  }
}
