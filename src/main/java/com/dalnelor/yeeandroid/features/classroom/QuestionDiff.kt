/*
 * Reports a question change by comparing scantron question ids; two states with no scantron or no
 * question both yield null and count as unchanged.
 */
package com.dalnelor.yeeandroid.features.classroom

private object QuestionDiff : (ClassroomViewModel, ClassroomViewModel) -> Boolean {
  fun questionChanged(first: ClassroomViewModel, second: ClassroomViewModel): Boolean {
    return first.scantron?.question?.id != second.scantron?.question?.id
  }

  override fun invoke(first: ClassroomViewModel, second: ClassroomViewModel): Boolean =
    questionChanged(first, second)
}
