/*
 * Binds one settings row: an icon, a title, an explain line, a text badge, and either an arrow or
 * a switch. The title string decides the explain text. One title gets fixed text, one shows the
 * installed version name plus a badge for an offered upgrade, and one shows the formatted disk
 * cache size. Any other title hides the explain line. Version, upgrade and cache values are read
 * during binding, so they are only as current as the last bind. Equality and hash use only the
 * title.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.PlayUtils
import com.dalnelor.yeeandroid.views.bgabadge.BGABadgeTextView
import com.tencent.bugly.beta.Beta
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * isSwitchOpen only chooses whether the switch or the arrow is visible; the switch's checked state
 * is never set here.
 */
class SettingDetailItem(
    private val icon: Int,
    val title: String,
    private val isSwitchOpen: Boolean
) : AbstractFlexibleItem<FlexibleViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.layout_setting_detail

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FlexibleViewHolder {
        return object : FlexibleViewHolder(
            view, adapter
        ) {}
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {


        holder.itemView.findViewById<ImageView>(R.id.img_icon).setImageResource(icon)
        holder.itemView.findViewById<TextView>(R.id.text_title).text = title

        // The explain line is made visible and the badge hidden first, so a recycled row starts
        // from a known state; each title branch then adds to it or, in the else branch, hides the
        // line again.
        holder.itemView.findViewById<TextView>(R.id.text_explain).visibility = View.VISIBLE
        holder.itemView.findViewById<BGABadgeTextView>(R.id.badge).hiddenBadge()
        when (title) {
            "关于我们" -> {
                holder.itemView.findViewById<TextView>(R.id.text_explain).text = "关于小e学会"
            }

            "当前版本" -> {
                // The badge, hidden above, shows the offered version name when there is one.
                var upgradeInfo = Beta.getUpgradeInfo()

                // When upgrade info is null, the badge stays hidden from the reset above.
                if (upgradeInfo != null) {
                    holder.itemView.findViewById<BGABadgeTextView>(R.id.badge)
                        .showTextBadge(upgradeInfo.versionName)
                }

                // The version text comes from AppUtils.getAppVersionName() at each bind.
                holder.itemView.findViewById<TextView>(R.id.text_explain).text =
                    "应用版本：${AppUtils.getAppVersionName()}"
            }

            "清除缓存" -> {
                // The size is read from the CacheDoubleUtils singleton's disk cache at each bind
                // and formatted by PlayUtils.formatFileSize; the run block only returns the
                // string.
                holder.itemView.findViewById<TextView>(R.id.text_explain).text = run {
                    "应用当前缓存大小：${PlayUtils.formatFileSize(CacheDoubleUtils.getInstance().getCacheDiskSize())}"
                }
            }

            else -> {
                holder.itemView.findViewById<TextView>(R.id.text_explain).visibility = View.GONE
            }
        }

        // Exactly one of arrow and switch is visible after binding, decided by isSwitchOpen.
        if (isSwitchOpen) {
            holder.itemView.findViewById<ImageView>(R.id.img_arrow).visibility = View.GONE
            holder.itemView.findViewById<Switch>(R.id.switcher).visibility = View.VISIBLE

        } else {
            holder.itemView.findViewById<ImageView>(R.id.img_arrow).visibility = View.VISIBLE
            holder.itemView.findViewById<Switch>(R.id.switcher).visibility = View.GONE

        }
    }

    /**
     * Equality checks only the title, so two rows with the same title but different icons or
     * switch settings compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SettingDetailItem

        if (title != other.title) return false

        return true
    }

    /**
     * The hash uses the title, matching equals.
     */
    override fun hashCode(): Int {
        return title.hashCode()
    }
}
