/*
 * Marks a question point in a lesson tree, holding a mark, a question, a map from string keys to
 * the QuestionNextNode for each option, and a playback offset that setTime can rewrite from any
 * thread. equals compares every field, while hashCode takes parent and root in only by their
 * content.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.LessonMark
import com.dalnelor.data.network.models.Question

class GotoQuestionNode(

        val mark: LessonMark,
        val question: Question,
        val optionNodes: HashMap<String, QuestionNextNode> = HashMap(),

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
     * offset is volatile, so a write here is seen by other threads. Because offset enters equals
     * and hashCode, a node held as a hash key must be taken out before this call and put back
     * after it.
     */
    override fun setTime(time: Long) {
        offset = time
    }

    override val content: LessonInfo
        get() = lessonInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GotoQuestionNode) return false

        if (mark != other.mark) return false
        if (question != other.question) return false
        if (optionNodes != other.optionNodes) return false
        if (offset != other.offset) return false
        if (parent != other.parent) return false
        if (root != other.root) return false
        if (content != other.content) return false
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mark.hashCode()
        result = 31 * result + question.hashCode()
        // A HashMap hashes as the sum of key hash XOR value hash over its entries, so this calls
        // each QuestionNextNode's hashCode, which takes its own optionNodes in by keys only.
        result = 31 * result + optionNodes.hashCode()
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
        return "LessonNodeTypeGotoQuestion(" +
                "mark=$mark, " +
                "question=$question, " +
                "optionNodes=$optionNodes, " +
                "offset=$offset, " +
                "lessonInfo=$content, " +
                "childNodes=$children)"
    }
}
