/*
 * Reports a change only when the two states hold different lessonNodeResult instances, so an equal
 * but separately built result still counts as changed.
 */
package com.dalnelor.yeeandroid.features.classroom

private object LessonNodeResultDiff : (ClassroomViewModel, ClassroomViewModel) -> Boolean {
  fun lessonNodeChanged(first: ClassroomViewModel, second: ClassroomViewModel): Boolean {
    return first.lessonNodeResult !== second.lessonNodeResult
  }

  override fun invoke(first: ClassroomViewModel, second: ClassroomViewModel): Boolean =
    lessonNodeChanged(first, second)
}
