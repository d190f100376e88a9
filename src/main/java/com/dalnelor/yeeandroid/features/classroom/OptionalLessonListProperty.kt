/*
 * Holds a property reference that reads optionalLessonListResult from a classroom state.
 */
package com.dalnelor.yeeandroid.features.classroom

private val OptionalLessonListProperty = ClassroomViewModel::optionalLessonListResult
