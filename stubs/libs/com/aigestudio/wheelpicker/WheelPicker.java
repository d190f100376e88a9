// Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no registry serves: a vertical
// wheel of items, the selected one in the middle, turned by dragging; written from this project's
// calls.
package com.aigestudio.wheelpicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private List data = new ArrayList();
    private int position;
    /** Drag distance from the selected item's resting place, in px; positive moves items down. */
    private float offset;
    private float lastY;
    private int positionAtDown;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View here; the library's WheelPicker reads its wheel_ attributes,
     * such as item text size, from them, while this stub always uses 18 sp text and 36 sp rows.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(18 * scaled);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (36 * scaled);
    }

    public List getData() {
        return data;
    }

    /** Keeps the selected position where the new list allows. */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        position = Math.max(0, Math.min(position, this.data.size() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return position;
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        int target = Math.max(0, Math.min(position, data.size() - 1));
        if (animated && target != this.position) {
            float from = (target - this.position) * itemHeight;
            this.position = target;
            ValueAnimator animator = ValueAnimator.ofFloat(from, 0);
            animator.addUpdateListener(a -> {
                offset = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            this.position = target;
            offset = 0;
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : data) width = Math.max(width, paint.measureText(String.valueOf(item)));
        setMeasuredDimension(
                resolveSize((int) width + itemHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float textShift = -(paint.ascent() + paint.descent()) / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        int reach = getHeight() / itemHeight / 2 + 1;
        for (int i = position - reach; i <= position + reach; i++) {
            if (i < 0 || i >= data.size()) continue;
            float y = centerY + (i - position) * itemHeight + offset;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y + textShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                positionAtDown = position;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > itemHeight / 2f && position > 0) {
                    position--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2f && position < data.size() - 1) {
                    position++;
                    offset += itemHeight;
                }
                invalidate();
                break;
            // Here the wheel stops where the finger lifts and snaps to the nearest item, with no
            // fling. The library's WheelPicker flings with the release velocity and reports the
            // item once the wheel settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (position != positionAtDown && listener != null) {
                    listener.onItemSelected(this, data.get(position), position);
                }
                break;
        }
        return true;
    }
}
