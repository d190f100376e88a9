/*
 * Orders chat messages by ascending submitted value. Equal values compare as 0, so a TreeSet using
 * it keeps only one of them.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.network.models.ChatMessage

object ChatMessageSubmittedComparator : Comparator<ChatMessage> {
    override fun compare(m1: ChatMessage, m2: ChatMessage): Int {
        return if (m1.submitted == m2.submitted) {
            0
        } else if (m1.submitted < m2.submitted) {
            -1
        } else {
            1
        }
    }
}
