/*
 * Gives each list item except the last a gap after it, on the right in a horizontal list and below
 * in a vertical one, and paints that gap. getItemOffsets reserves the space and onDraw fills the
 * same rectangles, so the two methods must treat orientation and the last item the same way.
 */
package com.welvavik.pressure.bp.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider for a linear list: leaves a gap of the given size after every item but the last and
 * paints it in the given colour. RecyclerView.HORIZONTAL lays the gaps out horizontally,
 * RecyclerView.VERTICAL vertically.
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Any value other than RecyclerView.HORIZONTAL is treated as vertical.
     */
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public LinearDividerItemDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // With no adapter, or for a child whose position is NO_POSITION, the view is counted as
        // last, so it gets no gap and no paint.
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            // The last item gets no offset, so the list ends flush with its final item.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This runs before the children are drawn, so the dividers sit under the items and fill
        // only the offsets reserved above.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (orientation == RecyclerView.HORIZONTAL) {
                // The strip starts at the child's right edge and is size pixels wide, which is
                // exactly the right offset set in getItemOffsets.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                // The strip starts at the child's bottom edge and is size pixels tall, which
                // matches the bottom offset.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
