/*
 * Runs when the player delivers a snapshot. It works out the chosen option index and a think time,
 * then hands them with the snapshot to a background task. That task grades single-choice answers
 * and dispatches a save with captured screens. Afterwards, for a GotoQuestionNode, the chosen
 * option picks the next node to play.
 */
package com.dalnelor.yeeandroid.features.classroom

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.aliyun.player.IPlayer
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.network.bodies.UpdateSolutionItem
import com.dalnelor.data.network.models.Question
import com.dalnelor.data.network.models.enum_.QuestionOption
import com.dalnelor.data.network.models.enum_.Subject
import com.dalnelor.yeeandroid.R
import java.util.Date

class SnapShotListener(
  private val fragment: ClassroomFragment,
  private val questionButtonId: Int?,
  private val item: UpdateSolutionItem?,
  private val date: Date,
  private val question: Question,
  private val lessonNode: LessonTreeNode
) : IPlayer.OnSnapShotListener {

  /**
   * Runs doInBackground on an IO thread and then onSuccess, which fires even when nothing was
   * saved, because doInBackground always returns true.
   */
  inner class UploadSolutionTask(
    private val answerId: Int?,
    private val thinkTime: Int,
    private val bitmap: Bitmap?
  ) : ThreadUtils.SimpleTask<Boolean>() {
    override fun doInBackground(): Boolean {
      // Only single-choice questions that have an answer are saved; for any other question the
      // task just returns true.
      if (question.isSingleChoice && !question.hasNoAnswer()) {
        val valid = fragment.matchAnswer(answerId, question)
        // The solution panel is later drawn at y equal to screen height minus its own height, so
        // 2400 minus 600 gives 1800 and it meets the bottom edge.
        val solutionBitmap = ImageUtils.view2Bitmap(fragment.requireView().findViewById<LinearLayout>(R.id.layout_solution))
        // The save is dispatched only while an auth token exists; without one, nothing is saved.
        fragment.userFeature.state.authToken?.let { jwtToken ->
          // Composite the solution panel onto the bottom of the background layout
          fragment.dispatchAction(
            LessonEvent.SaveSolution(
              question = question.id,
              student = fragment.student.id,
              userId = jwtToken.userId,
              lessonListId = lessonNode.lessonListId,
              subject = Subject.Math.value,
              submitted = TimeUtils.getNowDate(),
              choose = answerId,
              snapShot = bitmap!!,
              chooseSnapShot =
              ImageUtils.addImageWatermark(
                ImageUtils.view2Bitmap(fragment.requireView().findViewById<FrameLayout>(R.id.layout_background)),
                solutionBitmap,
                0,
                ScreenUtils.getScreenHeight() - solutionBitmap.height,
                255,
                true
              ),
              thinkTime = thinkTime,
              result = valid
            )
          )
        }
      }
      return true
    }

    override fun onSuccess(result: Boolean) {
      if (lessonNode is GotoQuestionNode) {
        // Option index 0, 1, 2 ... maps to the letter "A", "B", "C" ...
        val key = answerId?.let { (65 + it).toChar().toString() } ?: QuestionOption.UNANSWERED.name
        // With answerId 2 the key is "C", and if the node has no branch for that key, playback
        // moves to the parent node.
        val nextNode = lessonNode.optionNodes[key] ?: lessonNode.parent
        fragment.dispatchAction(LessonEvent.PlayLessonNode(nextNode))
      }
    }

  }
  override fun onSnapShot(p0: Bitmap?, p1: Int, p2: Int) {

    val answerId = questionButtonId?.let { fragment.optionIdToIndex(it) }
    // Uses the item's stored think time when one is present, otherwise the whole seconds between
    // date and now.
    val thinkTime =
      (item?.thinkTime ?: TimeUtils.getTimeSpan(Date(), date, TimeConstants.SEC).toInt())
    ThreadUtils.executeByIo(
      UploadSolutionTask(
        answerId = answerId,
        thinkTime = thinkTime,
        bitmap = p0
      )
    )
  }
}
