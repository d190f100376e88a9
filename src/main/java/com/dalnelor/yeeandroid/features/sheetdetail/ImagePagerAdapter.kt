/*
 * Builds one pager page for each URI in the list. Each page is a FrameLayout with a BigImageView
 * that shows a loading indicator while the URI loads. The page view is both added to the container
 * and returned as the page key, so isViewFromObject can compare it directly and destroyItem can
 * remove that same layout.
 */
package com.dalnelor.yeeandroid.features.sheetdetail

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.aliyun.player.R
import com.github.piasy.biv.view.BigImageView
import com.dalnelor.yeeandroid.views.BigImageLoadingView

class ImagePagerAdapter(private val sheets: List<Uri>) :
    PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (view == obj)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as FrameLayout)
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, instead
     * of keeping pages it already holds.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return sheets.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val uri = sheets[position]
        val item =
            LayoutInflater.from(container.context).inflate(com.dalnelor.yeeandroid.R.layout.item_big_image, null) as FrameLayout
        val mBigImageView = item.findViewById<BigImageView>(R.id.image)
        mBigImageView.setProgressIndicator(BigImageLoadingView())
        mBigImageView.showImage(uri)
        container.addView(item)
        return item
    }

}
