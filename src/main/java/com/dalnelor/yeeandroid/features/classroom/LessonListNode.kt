/*
 * Stands at the top of a lesson tree, keyed by a lesson list id and a schedule id, with an
 * optional tutor name and a playback offset that setTime can rewrite from any thread. Unlike the
 * other node types, its parent and root are nullable, and hashCode takes them in by their full
 * hash rather than by content.
 */
package com.dalnelor.yeeandroid.features.classroom

/**
 * prevNode and rootNode default to null when this node starts a tree, and hashCode then folds in 0
 * for each.
 */
class LessonListNode(
        override val lessonListId: String,
        private val scheduleId: String,
        val tutorName: String?,

        @Volatile
        override var offset: Long,
        private val prevNode: LessonTreeNode? = null,
        private val rootNode: LessonListNode? = null,
        private val lessonInfo: LessonInfo,
        private val childNodes: HashMap<String, LessonTreeNode> = HashMap()
) : LessonTreeNode() {

    override val parent: LessonTreeNode?
        get() = prevNode
    override val root: LessonListNode?
        get() = rootNode

    override val children: HashMap<String, LessonTreeNode>
        get() = childNodes

    /**
     * A volatile write, seen by other threads; since offset enters equals and hashCode, a node
     * kept as a hash key must be taken out before this call and re-added after it.
     */
    override fun setTime(time: Long) {
        offset = time
    }

    override val content: LessonInfo
        get() = lessonInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LessonListNode) return false

        if (lessonListId != other.lessonListId) return false
        if (scheduleId != other.scheduleId) return false
        if (tutorName != other.tutorName) return false
        if (offset != other.offset) return false
        if (parent != other.parent) return false
        if (root != other.root) return false
        if (content != other.content) return false
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lessonListId.hashCode()
        result = 31 * result + scheduleId.hashCode()
        result = 31 * result + (tutorName?.hashCode()
                ?: 0)
        result = 31 * result + offset.hashCode()
        result = 31 * result + (parent?.hashCode()
                ?: 0)
        result = 31 * result + (root?.hashCode()
                ?: 0)
        result = 31 * result + content.hashCode()
        // Each GotoQuestionNode, QuestionNextNode or TipNode child takes its parent and root into
        // its own hash only by content, so this walk does not come back to this node.
        result = 31 * result + children.hashCode()
        return result
    }

    override fun toString(): String {
        return "LessonNodeTypeLessonList(" +
                "lessonListId=$lessonListId, " +
                "schduleId=$scheduleId, " +
                "tutorName=$tutorName, " +
                "offset=$offset, " +
                "lessonInfo=$content, " +
                "childNodes=$children)"
    }

}
