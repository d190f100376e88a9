/*
 * Shows one user in a FlexibleAdapter selection list: a display name, the phone number and an
 * avatar. bindViewHolder derives the name, writes both texts, and hands the avatar view to
 * showImageAvatar with a size in pixels. Equality and hash defer to the User value itself.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.showImageAvatar
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class SelectUserItem(val user: User) : AbstractFlexibleItem<FlexibleViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_select_user
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        return SelectUserItemHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // The name is the nickname up to its first space, falling back to username when the
        // nickname is null, empty or starts with a space. E.g. "Ann Lee" gives "Ann", while " Ann"
        // gives the username.
        val name = (user.nickname?.substringBefore(" ") ?: "").let {
            if (it.isEmpty()) user.username else it
        }

        holder.itemView.findViewById<TextView>(R.id.text_name).apply {
            text = name
        }
        holder.itemView.findViewById<TextView>(R.id.text_phone).apply {
            text = user.phone
        }
        // The 50dp avatar size is converted to pixels for the screen density before being passed
        // on.
        showImageAvatar(
            user,
            holder.itemView.findViewById<ImageView>(R.id.img_avatar),
            ConvertUtils.dp2px(50F)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false

        val item = other as SelectUserItem

        return this.user == item.user
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }
}
