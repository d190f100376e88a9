/*
 * FrameLayout that lets its child with id lessonView be dragged through a ViewDragHelper. Each
 * touch is first offered to the helper for interception. onTouchEvent passes every event to the
 * helper and then consumes it only if it falls inside lessonView, which leaves touches elsewhere
 * unconsumed.
 */
package com.dalnelor.yeeandroid.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import com.dalnelor.yeeandroid.R

class SolutionLayout : FrameLayout {
    val viewDragHelper : ViewDragHelper
    var childView : View? = null
    constructor(context: Context):super(context){
        viewDragHelper= ViewDragHelper.create(this,DragCallback())
    }
    constructor(context: Context,attrs : AttributeSet?) : super(context,attrs){
        viewDragHelper= ViewDragHelper.create(this,DragCallback())
    }
    constructor(context: Context,attrs : AttributeSet?,defStyleAttr :Int): super(context,attrs,defStyleAttr){
        viewDragHelper= ViewDragHelper.create(this,DragCallback())
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(ev)
        // Looked up on each event, so a lessonView added or replaced later is still found; with
        // none present, nothing is consumed.
        childView = findViewById(R.id.lessonView)
        childView?.let {
            val pos = intArrayOf(0,0)
            it.getLocationInWindow(pos)
            val ownPos = intArrayOf(0,0)
            getLocationInWindow(ownPos)
            // ev.x and ev.y are relative to this layout, so adding its window position puts them
            // in the same window coordinates as pos for the bounds test.
            val x = ev.x + ownPos[0]
            val y = ev.y + ownPos[1]
            if(x>pos[0] && x<(pos[0]+it.width) && y>pos[1] && y<(pos[1]+it.height))
                return true
            return false
        }
        return false
    }

    private class DragCallback: ViewDragHelper.Callback(){
        /**
         * Both clamps return the proposed position unchanged, so the child can be dragged
         * anywhere, even outside this layout's bounds.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return left
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return top
        }

        /**
         * Only lessonView can be captured; other children ignore drags.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child.id == R.id.lessonView
        }
    }
}
