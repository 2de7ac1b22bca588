/*
 * Draws a ring gauge: a faint 270-degree track with an arc of the same width over it, whose sweep
 * grows with the progress. setProgress clamps the value, stores it and asks for a redraw. onDraw
 * works out the bounds again from the current size and padding on every pass, so nothing has to be
 * kept from measuring.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring-shaped progress: a light 270-degree track opening at the bottom, and a coloured arc over it
 * for the progress, 0 to 100.
 */
public class ArcProgressView extends View {
    /**
     * Canvas angles run clockwise from three o'clock, so 135 starts at the lower left and a
     * 270-degree sweep ends at the lower right, which leaves the 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is 10 dp in pixels. Both paints use it, so the progress arc lies exactly over the
        // track.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    /**
     * Sets the progress in percent; values outside 0..100 are held at the nearest end.
     */
    public void setProgress(float progress) {
        // For example, 130 becomes 100 and -5 becomes 0, so the sweep below never goes past the
        // track.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's outline, so moving the oval in by half the width keeps
        // the whole ring inside the padded area.
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // For example, progress 50 gives a sweep of 270 * 50 / 100 = 135 degrees, starting where
        // the track starts.
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, progressPaint);
    }
}
