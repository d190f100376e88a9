/*
 * Reports whether two classroom states differ in any action-related field: activated by equality,
 * the other four by reference, so an equal but newly built object still counts as changed.
 */
package com.dalnelor.yeeandroid.features.classroom

private object ActionDiff : (ClassroomViewModel, ClassroomViewModel) -> Boolean {
  fun actionChanged(prev: ClassroomViewModel, curr: ClassroomViewModel): Boolean {
    return prev.activated != curr.activated
        || prev.rightScreenState !== curr.rightScreenState
        || prev.lessonCompletedAt !== curr.lessonCompletedAt
        || prev.scantron !== curr.scantron
        || prev.tips !== curr.tips
  }

  override fun invoke(prev: ClassroomViewModel, curr: ClassroomViewModel): Boolean =
    actionChanged(prev, curr)
}
