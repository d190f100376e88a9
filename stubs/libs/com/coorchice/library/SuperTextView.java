// Stand-in for SuperTextView (com.coorchice.library), which no registry serves: a TextView that
// also draws a drawable, as its background or at its start, written from this project's calls.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private Drawable drawable;
    private boolean asBackground, showState;
    private int drawableWidth, drawableHeight;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawable(int drawableRes) {
        drawable = getContext().getDrawable(drawableRes);
        invalidate();
    }

    /** True stretches the drawable over the whole view; false puts it at the start, centred. */
    public void setDrawableAsBackground(boolean asBackground) {
        this.asBackground = asBackground;
        invalidate();
    }

    public void setDrawableWidth(int width) {
        drawableWidth = width;
        invalidate();
    }

    public void setDrawableHeight(int height) {
        drawableHeight = height;
        invalidate();
    }

    /** Whether the drawable is drawn at all. */
    public void setShowState(boolean showState) {
        this.showState = showState;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showState && drawable != null) {
            if (asBackground) {
                drawable.setBounds(0, 0, getWidth(), getHeight());
            } else {
                int width = drawableWidth > 0 ? drawableWidth : drawable.getIntrinsicWidth();
                int height = drawableHeight > 0 ? drawableHeight : drawable.getIntrinsicHeight();
                int top = (getHeight() - height) / 2;
                drawable.setBounds(getPaddingLeft(), top, getPaddingLeft() + width, top + height);
            }
            drawable.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
