/*
 * Models the branch that follows one option of a question. It keeps the mark, the question, the
 * option string, a map of further option branches and a playback offset that setTime can rewrite
 * from any thread. equals compares every field, while hashCode avoids looping by taking parent and
 * root by content and optionNodes by keys only.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.LessonMark
import com.dalnelor.data.network.models.Question

/**
 * question and option stay private and are read only by equals, hashCode and toString.
 */
class QuestionNextNode(
        val mark: LessonMark,
        private val question: Question,
        private val option: String,
        val optionNodes: HashMap<String, QuestionNextNode> = HashMap(),

        @Volatile
        override var offset: Long,

        private val prevNode: LessonTreeNode,
        private val rootNode: LessonListNode,
        private val lessonInfo: LessonInfo,
        private val childNodes: HashMap<String, LessonTreeNode> = HashMap()
) : LessonTreeNode() {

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
        if (other !is QuestionNextNode) return false

        if (mark != other.mark) return false
        if (question != other.question) return false
        if (option != other.option) return false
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
        result = 31 * result + option.hashCode()
        // optionNodes is the question node's own map, which holds this node too, so its keys alone enter
        result = 31 * result + optionNodes.keys.hashCode()
        result = 31 * result + offset.hashCode()
        // parent and root enter by their content: their own hashes take in their children, this node among them
        result = 31 * result + parent.content.hashCode()
        result = 31 * result + root.content.hashCode()
        result = 31 * result + content.hashCode()
        // Recurses into every child's hashCode, so the cost grows with the size of the subtree
        // below this node.
        result = 31 * result + children.hashCode()
        return result
    }

    /**
     * Prints the option in single quotes and leaves out optionNodes, parent and root, so printing
     * walks only down through children.
     */
    override fun toString(): String {
        return "LessonNodeTypeQuestionNext(" +
                "mark=$mark, " +
                "question=$question, " +
                "option='$option', " +
                "offset=$offset, " +
                "lessonInfo=$content, " +
                "childNodes=$children)"
    }
}
