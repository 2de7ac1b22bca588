package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Heartbeat trace: a line with one spike per beat that scrolls across the view, one beat-width per
 * beat period, so the trace runs at the given beats per minute.
 */
public class HeartbeatView extends View {
    private static final int BEATS_SHOWN = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int bpm;

    public HeartbeatView(Context context) {
        this(context, null);
    }

    public HeartbeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#F0506E"));
    }

    /**
     * Sets the pace of the trace; 0 or less draws a flat line.
     */
    public void setBpm(int bpm) {
        this.bpm = bpm;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float mid = getHeight() / 2f;
        path.reset();
        path.moveTo(0, mid);
        if (bpm > 0) {
            float beatWidth = width / BEATS_SHOWN;
            long period = 60000L / bpm;
            float shift = beatWidth * (SystemClock.uptimeMillis() % period) / period;
            for (int i = -1; i <= BEATS_SHOWN; i++) {
                float x = i * beatWidth - shift + beatWidth / 2;
                path.lineTo(x - beatWidth * 0.1f, mid);
                path.lineTo(x - beatWidth * 0.05f, mid * 0.2f);
                path.lineTo(x + beatWidth * 0.05f, mid * 1.8f);
                path.lineTo(x + beatWidth * 0.1f, mid);
            }
            postInvalidateOnAnimation();
        }
        path.lineTo(width, mid);
        canvas.drawPath(path, paint);
    }
}
