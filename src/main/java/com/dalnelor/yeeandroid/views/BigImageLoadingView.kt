/*
 * Loading indicator for BigImageView that shows a 40dp drawable while an image loads and hides it
 * afterwards. getView must run first, because it inflates the layout and stores rootView. onStart
 * and onFinish then switch that view between VISIBLE and GONE, and before getView they do nothing.
 */
package com.dalnelor.yeeandroid.views

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ConvertUtils
import com.coorchice.library.SuperTextView
import com.github.piasy.biv.indicator.ProgressIndicator
import com.github.piasy.biv.view.BigImageView
import com.dalnelor.yeeandroid.R

class BigImageLoadingView : ProgressIndicator {
    private var rootView : View? = null;
    private var indicatorView : SuperTextView? = null;

    override fun getView(parent: BigImageView): View {
        rootView = LayoutInflater.from(parent.context).inflate(R.layout.loading_view, parent, false)
        indicatorView = rootView!!.findViewById(R.id.spv_loading_indicator)
        indicatorView?.apply{
            // The cast throws unless the indicator's parent in loading_view is a FrameLayout; the
            // params are set to the same 40dp as the drawable so the view matches it.
            val lp : FrameLayout.LayoutParams = this.layoutParams as FrameLayout.LayoutParams
            setText("")
            setDrawableAsBackground(true)
            setDrawableHeight(ConvertUtils.dp2px(40f))
            setDrawableWidth(ConvertUtils.dp2px(40f))
            setDrawable(R.drawable.ic_looop)
            setShowState(true)
            lp.width = ConvertUtils.dp2px(40f)
            lp.height= ConvertUtils.dp2px(40f)
            layoutParams = lp
        }
        return rootView!!
    }

    override fun onStart() {
        rootView?.visibility = View.VISIBLE
    }

    /**
     * Progress is ignored, so the indicator only shows or hides.
     */
    override fun onProgress(progress: Int) {
    }

    override fun onFinish() {
        rootView?.visibility = View.GONE
    }
}
