/*
 * A list item that shows one ChatMessage as text in a round button and fades it by its adapter
 * position. The text is prefixed with the sender's name unless the message is a system message.
 * Equality and hashing use only the message, so the adapter treats two items with equal messages
 * as the same item whatever their user.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dalnelor.data.network.models.ChatMessage
import com.dalnelor.data.network.models.User
import com.dalnelor.data.network.models.enum_.ChatMessageType
import com.dalnelor.yeeandroid.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class MessageNormalItem(private var message: ChatMessage, private val user: User?) : AbstractFlexibleItem<FlexibleViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.message_text_view
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        return object : FlexibleViewHolder(view, adapter) {}
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // System messages show the bare text. Other messages show "name:text", and the name part
        // is empty when user or its name is null, e.g. ":hello".
        holder.itemView.findViewById<QMUIRoundButton>(R.id.text_message).text =
            if(message.fromType == ChatMessageType.System.value)
                "${message.text}"
            else
                "${user?.name ?: ""}:${message.text}"
        // Alpha falls by 0.175 per position: 0.7 at position 0, 0.525 at 1, 0.175 at 3 and 0 at 4.
        holder.itemView.findViewById<QMUIRoundButton>(R.id.text_message).alpha = (4 - position)*0.175f
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageNormalItem

        // user is left out of the comparison, which keeps equals consistent with hashCode.
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
}
