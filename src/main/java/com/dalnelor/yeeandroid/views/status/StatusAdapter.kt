package com.dalnelor.yeeandroid.views.status

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.billy.android.loading.Gloading

/**
 * Status views for a Gloading holder, by the status codes the screens pass: 14 loading (a
 * spinner), 15 empty and 16 failed (a centred message). Other codes get no view.
 */
open class StatusAdapter : Gloading.Adapter {
    override fun getView(holder: Gloading.Holder, convertView: View?, status: Int): View? {
        if (convertView != null) return convertView
        val context = holder.context
        return when (status) {
            14 -> FrameLayout(context).apply {
                val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
                addView(ProgressBar(context), FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER))
            }
            15 -> message(context, "暂无数据")
            16 -> message(context, "加载失败")
            else -> null
        }
    }

    private fun message(context: Context, text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
    }
}

class StatusViewAdapter : StatusAdapter()
