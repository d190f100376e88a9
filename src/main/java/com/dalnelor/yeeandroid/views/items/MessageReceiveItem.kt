/*
 * Shows one received chat message as a FlexibleAdapter row. The adapter inflates the layout from
 * getLayoutRes, wraps it with createViewHolder, then calls bindViewHolder to fill in the message
 * text and, when a sender is known, their name and avatar. Equality and hash use only the message,
 * so two items for the same message with different users count as equal.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dalnelor.data.network.models.ChatMessage
import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.showImageAvatar
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * user may be null; then name and avatar are cleared, so a recycled holder shows no values
 * bound for an earlier message.
 */
class MessageReceiveItem(private var message: ChatMessage, private val user: User?) : AbstractFlexibleItem<FlexibleViewHolder>() {
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FlexibleViewHolder {
        // Only the third and fourth arguments reach FlexibleViewHolder; the first pair is accepted
        // but not passed on.
        return MessageReceiveViewHolder(view, adapter, view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>) {
        // Views are looked up by id on each bind because the holder keeps no references to them.
        holder.itemView.findViewById<QMUIRoundButton>(R.id.text_message).apply {
            text = message.text
        }
        if (user != null) {
            val textName = user.name
            holder.itemView.findViewById<TextView>(R.id.text_name).text = textName
            // The avatar size is 36 dp turned into pixels for the device's screen density before
            // it goes to showImageAvatar.
            holder.itemView.findViewById<ImageView>(R.id.img_avatar).let { showImageAvatar(user, it, ConvertUtils.dp2px(36.0f)) }
        } else {
            holder.itemView.findViewById<TextView>(R.id.text_name).text = ""
            holder.itemView.findViewById<ImageView>(R.id.img_avatar).setImageDrawable(null)
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_receive
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as MessageReceiveItem

        // The user is not compared, so equality matches hashCode, which also uses only the
        // message.
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    class MessageReceiveViewHolder (view: View?, adapter: FlexibleAdapter<*>?, itemView: View?, adapter1: FlexibleAdapter<*>?) : FlexibleViewHolder(itemView, adapter1)
}
