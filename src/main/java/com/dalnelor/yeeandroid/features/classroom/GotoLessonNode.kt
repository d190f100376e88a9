package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.LessonMark

data class GotoLessonNode(
        val mark: LessonMark,
        @Volatile override var offset: Long,
        override val prevNode: LessonTreeNode,
        override val rootNode: LessonListNode,
        override val lessonInfo: LessonInfo,
        override val childNodes: HashMap<String, LessonTreeNode> = HashMap()
) : LessonTreeNode() {
    override fun setTime(offset: Long) {
        this.offset = offset
    }

    // prevNode and rootNode are left out of the string
    override fun toString(): String {
        return "LessonNodeTypeGotoLesson(mark=$mark, offset=$offset, lessonInfo=$lessonInfo, childNodes=$childNodes)"
    }
}
