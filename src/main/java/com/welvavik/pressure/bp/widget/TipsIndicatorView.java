package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar of count steps, filled up to the current step plus the part of the next one the pager has
 * scrolled through.
 */
public class TipsIndicatorView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction;

    public TipsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#D2D8E4"));
        fillPaint.setColor(Color.parseColor("#3D7BF7"));
    }

    /** Fills (step + offset) of count steps, e.g. step 1 of 4 at offset 0.5 fills 1.5 / 4. */
    public void updateIndicator(int count, int step, float offset) {
        fraction = Math.min(1f, (step + offset) / count);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        canvas.drawRect(0, 0, getWidth() * fraction, getHeight(), fillPaint);
    }
}
