/*
 * Renders one chat message as a list row from the item_message_send layout, with the sender's name
 * and avatar. FlexibleAdapter calls createViewHolder and bindViewHolder, and bindViewHolder writes
 * the message text, name and avatar into the row's views on every bind. Two items are the same row
 * when their messages are equal; the user plays no part in that check.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.dalnelor.data.network.models.ChatMessage
import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.showImageAvatar
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class MessageSendItem(private var message: ChatMessage, private val user: User?) : AbstractFlexibleItem<FlexibleViewHolder>() {

    override fun createViewHolder(
        view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        return MessageSendItemHolder(view, adapter, view, adapter)
    }

    /**
     * The local val user shadows the constructor property, so the avatar call uses this.user to
     * pass the whole User rather than the name string.
     */
    @Suppress("NAME_SHADOWING")
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The message text goes into a Button, not a TextView.
        holder.itemView.findViewById<Button>(R.id.text_message).text = message.text
        // With a null user, the name and avatar from a previous binding are cleared.
        if (user != null) {
            val user = user.name
            holder.itemView.findViewById<TextView>(R.id.text_name).text = user
            // The avatar size is 40dp, converted to pixels for the current screen density.
            showImageAvatar(this.user, holder.itemView.findViewById<ImageView>(R.id.img_avatar), ConvertUtils.dp2px(40f))
        } else {
            holder.itemView.findViewById<TextView>(R.id.text_name).text = null
            holder.itemView.findViewById<ImageView>(R.id.img_avatar).setImageDrawable(null)
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_message_send

    /**
     * Equality uses only message, so an item with the same message and a different user counts as
     * equal; hashCode must keep using the same field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MessageSendItem
        return this.message == other.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    class MessageSendItemHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, itemView: View,
        itemAdapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(
        itemView, itemAdapter
    )

}
