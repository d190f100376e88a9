package com.dalnelor.yeeandroid.features.classroom

/** The lesson tree's node, under the names the classroom code uses for it; LessonData declares it. */
typealias LessonTreeNode = LessonData
typealias LessonNode = LessonData

/** A node that is played again from the start when it is chosen after being watched to its end. */
interface LessonNodeTypeReplayable
