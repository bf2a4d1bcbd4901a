// Stand-in for the IndicatorSeekBar library's seek bar (com.warkiz.widget is not served).
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar with float progress between 0 and max (100 unless set). Touch moves the
 * progress and tells the OnSeekChangeListener.
 */
public class IndicatorSeekBar extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float max = 100;
    private float progress;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout may give the range and start as android:max and android:progress
        max = attrs.getAttributeIntValue(ANDROID, "max", 100);
        progress = attrs.getAttributeIntValue(ANDROID, "progress", 0);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /**
     * Kept between 0 and max.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        setProgress(progress);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) {
                listener.onStartTrackingTouch(this);
            }
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float fraction = width <= 0 ? 0 : (event.getX() - getPaddingLeft()) / width;
            setProgress(fraction * max);
            if (listener != null) {
                listener.onSeeking(new SeekParams(this, true));
            }
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onStopTrackingTouch(this);
        }
        return true;
    }

    /**
     * A grey track, its played part and a round thumb in the accent colour.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Only a line track and thumb are drawn, with none of the library's indicator bubble, tick
        // marks or tick text.
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float radius = getHeight() / 4f;
        float thumbX = max > 0 ? left + (right - left) * progress / max : left;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, centerY, right, centerY, paint);
        paint.setColor(Color.parseColor("#FF4081"));
        canvas.drawLine(left, centerY, thumbX, centerY, paint);
        canvas.drawCircle(thumbX, centerY, radius, paint);
    }
}
