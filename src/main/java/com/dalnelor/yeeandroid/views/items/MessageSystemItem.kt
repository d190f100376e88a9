/*
 * Shows one chat message as a plain text row in a FlexibleAdapter list. The adapter inflates
 * item_message_system, wraps it in a bare anonymous FlexibleViewHolder, and each bind copies
 * message.text into text_message. Equality and hash rest only on the wrapped ChatMessage, so the
 * adapter treats two items holding equal messages as the same row.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.data.network.models.ChatMessage
import com.dalnelor.yeeandroid.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class MessageSystemItem(private var message: ChatMessage) :
    AbstractFlexibleItem<FlexibleViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_message_system

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FlexibleViewHolder {
        return object : FlexibleViewHolder(view, adapter) {}
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>) {
        // The view is looked up again on every bind because the holder keeps no cached reference;
        // a layout without text_message would make this call fail.
        val textMessage = holder.itemView.findViewById<TextView>(R.id.text_message)

        textMessage.text = message.text
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MessageSystemItem
        return message == other.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
}
