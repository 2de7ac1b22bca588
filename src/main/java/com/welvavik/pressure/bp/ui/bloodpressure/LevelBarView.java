/*
 * Draws a horizontal bar of up to eight coloured segments across the padded width, filling only
 * the lower half of the view, with a triangular marker pointing down onto one segment from above.
 * Subclasses call setLevel to choose the segment count and the marked index, and each call
 * triggers a redraw.
 */
package com.welvavik.pressure.bp.ui.bloodpressure;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar of coloured level segments, blue for the lowest through red for the highest, with a
 * marker over the current level.
 */
public class LevelBarView extends View {

    /**
     * One colour per segment index, so the segment count is capped at this array's length of
     * eight.
     */
    private static final int[] COLORS = {0xFF4A90E2, 0xFF4CAF50, 0xFFFFC107, 0xFFFF9800, 0xFFF4511E, 0xFFB71C1C,
            0xFF880E4F, 0xFF4A148C};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path marker = new Path();
    private int count = 1;
    private int level = -1;

    public LevelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * count segments, level the marked one (0-based), or -1 for none.
     */
    protected void setLevel(int count, int level) {
        this.count = Math.max(1, Math.min(COLORS.length, count));
        this.level = level;
        invalidate();
    }

    public int getLevel() {
        return level;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float segment = width / count;
        float top = getHeight() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < count; i++) {
            paint.setColor(COLORS[i]);
            float left = getPaddingLeft() + i * segment;
            canvas.drawRect(left, top, left + segment - 2, bottom, paint);
        }
        // setLevel does not check the level, so any index outside 0..count-1, including -1, draws
        // no marker. Example: a padded width of 600 and a count of 6 give segments of 100, so
        // level 2 is centred 250 past the left padding.
        if (level >= 0 && level < count) {
            float center = getPaddingLeft() + (level + 0.5f) * segment;
            float size = Math.min(top - getPaddingTop(), segment / 3);
            marker.reset();
            marker.moveTo(center - size / 2, top - size);
            marker.lineTo(center + size / 2, top - size);
            marker.lineTo(center, top);
            marker.close();
            paint.setColor(COLORS[level]);
            canvas.drawPath(marker, paint);
        }
    }
}
