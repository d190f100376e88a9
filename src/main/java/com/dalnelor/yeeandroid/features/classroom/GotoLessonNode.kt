package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.LessonMark

data class GotoLessonNode(
        val mark: LessonMark,
        @Volatile override var offset: Long,
        override val parent: LessonTreeNode,
        override val root: LessonListNode,
        override val content: LessonInfo,
        override val children: HashMap<String, LessonTreeNode> = HashMap()
) : LessonTreeNode(), LessonNodeTypeReplayable {
    override fun setTime(offset: Long) {
        this.offset = offset
    }

    // parent and root enter by their content: their own hashes take in their children, this node among them
    override fun hashCode(): Int {
        var result = mark.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + parent.content.hashCode()
        result = 31 * result + root.content.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    // prevNode and rootNode are left out of the string
    override fun toString(): String {
        return "LessonNodeTypeGotoLesson(mark=$mark, offset=$offset, lessonInfo=$content, childNodes=$children)"
    }
}
