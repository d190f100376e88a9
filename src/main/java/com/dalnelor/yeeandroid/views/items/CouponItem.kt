/*
 * A FlexibleAdapter row that fills item_coupon with the coupon's name and its expiry day,
 * formatted yyyy-MM-dd after a fixed "valid until" label. Equality and hashing both go through the
 * coupon, so the adapter treats items with equal coupons as the same row.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.network.models.Coupon
import com.dalnelor.yeeandroid.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Row of the coupons list: the coupon's name and the day it expires.
 */
class CouponItem(val coupon: Coupon) : AbstractFlexibleItem<FlexibleViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.item_coupon

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder = object : FlexibleViewHolder(view, adapter) {}

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The holder caches no views, so both TextViews are looked up again on every bind.
        holder.itemView.findViewById<TextView>(R.id.text_coupon).text = coupon.couponName
        holder.itemView.findViewById<TextView>(R.id.text_date).text =
            "有效期至 " + TimeUtils.date2String(coupon.expireAt, "yyyy-MM-dd")
    }

    override fun equals(other: Any?): Boolean = other is CouponItem && other.coupon == coupon

    override fun hashCode(): Int = coupon.hashCode()
}
