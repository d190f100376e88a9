// Stand-in for jaygoo RangeSeekBar (com.jaygoo.widget), which no registry serves: a bar over the
// range 0-100 with two draggable thumbs, the range's ends written under it as tick mark text, and
// a hook for subclasses to draw steps on the bar; written from this project's subclass.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float minProgress = 0, maxProgress = 100;
    private float leftValue = minProgress, rightValue = maxProgress;
    private boolean draggingLeft;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public int getTickMarkTextColor() {
        return Color.GRAY;
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float progressLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    /** Length of the bar in px. */
    public int getProgressWidth() {
        return (int) (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius());
    }

    /** y of the bar's top edge. */
    public float getProgressTop() {
        return getPaddingTop() + thumbRadius() - 1.5f * density;
    }

    private float xOf(float value) {
        return progressLeft() + getProgressWidth() * (value - minProgress) / (maxProgress - minProgress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius() + 16 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getProgressTop(), bottom = top + 3 * density, centerY = getPaddingTop() + thumbRadius();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(progressLeft(), top, progressLeft() + getProgressWidth(), bottom, paint);
        paint.setColor(0xFF0077F9);
        canvas.drawRect(xOf(leftValue), top, xOf(rightValue), bottom, paint);
        onDrawSteps(canvas, paint);
        paint.setColor(getTickMarkTextColor());
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = centerY + thumbRadius() + 13 * density;
        canvas.drawText(String.valueOf((int) minProgress), xOf(minProgress), textY, paint);
        canvas.drawText(String.valueOf((int) maxProgress), xOf(maxProgress), textY, paint);
        for (float value : new float[]{leftValue, rightValue}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(xOf(value), centerY, thumbRadius(), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(xOf(value), centerY, thumbRadius(), paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    /** Draws on the bar between the progress and the thumbs; nothing here. */
    protected void onDrawSteps(Canvas canvas, Paint paint) {
    }

    /** Drags the thumb nearest to the touch; the thumbs can't pass each other. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getProgressWidth() <= 0) return false;
        float value = minProgress + (event.getX() - progressLeft()) / getProgressWidth() * (maxProgress - minProgress);
        value = Math.max(minProgress, Math.min(maxProgress, value));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            draggingLeft = Math.abs(value - leftValue) < Math.abs(value - rightValue);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (draggingLeft) leftValue = Math.min(value, rightValue);
        else rightValue = Math.max(value, leftValue);
        invalidate();
        return true;
    }
}
