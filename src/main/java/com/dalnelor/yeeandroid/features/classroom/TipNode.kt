/*
 * Marks a tip point in a lesson tree, carrying only a mark and a playback offset that setTime can
 * rewrite from any thread. Parent, root, content and children are taken straight from constructor
 * values, and it holds no question or option data.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.LessonMark

class TipNode(
        private val mark: LessonMark,

        @Volatile
        override var offset: Long,

        private val prevNode: LessonTreeNode,
        private val rootNode: LessonListNode,
        private val lessonInfo: LessonInfo,
        private val childNodes: HashMap<String, LessonTreeNode> = HashMap()
) : LessonTreeNode(), LessonNodeTypeReplayable {

    override val parent: LessonTreeNode
        get() = prevNode
    override val root: LessonListNode
        get() = rootNode

    override val children: HashMap<String, LessonTreeNode>
        get() = childNodes

    /**
     * offset is volatile and enters equals and hashCode, so a node held as a hash key must be
     * taken out before this call and re-added after it.
     */
    override fun setTime(time: Long) {
        offset = time
    }

    override val content: LessonInfo
        get() = lessonInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipNode) return false

        if (mark != other.mark) return false
        if (offset != other.offset) return false
        if (parent != other.parent) return false
        if (root != other.root) return false
        if (content != other.content) return false
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the mark hash and folds each later field in as 31 times the running value
        // plus that field's hash, and Int overflow simply wraps.
        var result = mark.hashCode()
        result = 31 * result + offset.hashCode()
        // parent and root enter by their content: their own hashes take in their children, this node among them
        result = 31 * result + parent.content.hashCode()
        result = 31 * result + root.content.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    /**
     * Leaves out parent and root, so printing walks only down the tree.
     */
    override fun toString(): String {
        return "LessonNodeTypeTip(" +
                "mark=$mark, " +
                "offset=$offset, " +
                "lessonInfo=$content, " +
                "childNodes=$children)"
    }
}
