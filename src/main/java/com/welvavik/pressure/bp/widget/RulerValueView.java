package com.welvavik.pressure.bp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Horizontal ruler for picking a number: the value under the centre line is the picked one, and
 * dragging the scale sideways moves it by whole steps within the range. The picker views below
 * give the range and step of each unit and report each new value.
 */
abstract class RulerValueView extends View {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float stepWidth;
    private float min = 0f;
    private float max = 100f;
    private float step = 1f;
    private float value;
    private float lastX;

    RulerValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        stepWidth = 8 * density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        markPaint.setColor(Color.parseColor("#2D6BF6"));
        markPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows value on a scale from min to max in steps of step, without reporting it.
     */
    void showValue(float value, float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        this.value = clamp(value);
        invalidate();
    }

    /**
     * Called with the new value, in the shown unit, each time a drag moves it.
     */
    abstract void onValuePicked(float value);

    private float clamp(float v) {
        float steps = Math.round((v - min) / step);
        return Math.max(min, Math.min(max, min + steps * step));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((lastX - event.getX()) / stepWidth);
                if (steps != 0) {
                    lastX -= steps * stepWidth;
                    float newValue = clamp(value + steps * step);
                    if (newValue != value) {
                        value = newValue;
                        invalidate();
                        onValuePicked(value);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float bottom = getHeight();
        long first = Math.round(Math.ceil((value - min) / step - centre / stepWidth));
        long last = Math.round(Math.floor((value - min) / step + centre / stepWidth));
        for (long i = Math.max(0, first); i <= last; i++) {
            float tickValue = min + i * step;
            if (tickValue > max + step / 2) {
                break;
            }
            float x = centre + ((tickValue - value) / step) * stepWidth;
            boolean major = i % 10 == 0;
            canvas.drawLine(x, 0, x, bottom * (major ? 0.5f : 0.3f), tickPaint);
            if (major) {
                String label = step < 1f ? String.format(Locale.getDefault(), "%.0f", tickValue)
                        : String.format(Locale.getDefault(), "%d", Math.round(tickValue));
                canvas.drawText(label, x, bottom * 0.8f, textPaint);
            }
        }
        canvas.drawLine(centre, 0, centre, bottom * 0.6f, markPaint);
    }
}
