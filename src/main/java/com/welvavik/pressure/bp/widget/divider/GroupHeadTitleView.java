/*
 * RecyclerView decoration that opens a gap above items the GroupTitleProvider marks as headers,
 * then paints a white band with the group title into that gap. getItemOffsets reserves the space
 * and onDrawOver fills it after the items are drawn. Both ask the provider about each adapter
 * position. Sizes, colour and the Paint are fixed at construction.
 */
package com.welvavik.pressure.bp.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.common.utils.FontProvider;
import com.healthcare.bloodpressure.ai.R;

public class GroupHeadTitleView extends RecyclerView.ItemDecoration{
    private GroupTitleProvider callback;
    private final int headerHeight;
    private final int textPadding;
    private final int textSize;
    private final int textColor;
    private Paint paint;
    private RectF rect;

    /**
     * Header height and text padding are converted from dp to pixels once, so they do not follow
     * later density changes.
     */
    public GroupHeadTitleView(Context context, GroupTitleProvider callback) {
        this.headerHeight = DensityUtils.dp2px(context,40);
        this.textPadding = DensityUtils.dp2px(context,12);
        this.textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_sp20);
        this.textColor = context.getResources().getColor(R.color.text_color);
        this.rect = new RectF();
        this.callback = callback;
        reset();
    }

    /**
     * The same Paint is used for the band fill and the text; onDrawOver switches its colour before
     * each draw.
     */
    private void reset(){
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setTextSize(textSize);
        paint.setTypeface(FontProvider.getNunitoExtraBold());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A null provider means no item gets header space and nothing is drawn.
        if (callback==null) return;
        // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a view without an
        // adapter position, and that value is passed to the provider as is.
        int position = parent.getChildAdapterPosition(view);
        if (callback.isHeader(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if(callback==null) return;
        final int count = parent.getChildCount();
        // Only children currently attached are visited, so a header is drawn only while its item
        // is laid out, and it moves with that item.
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);
            final int adapterPos = parent.getChildAdapterPosition(child);
            // A header with an empty title still keeps its gap from getItemOffsets but gets no
            // band or text.
            if (callback.isHeader(adapterPos) && !TextUtils.isEmpty(callback.getTitle(adapterPos))) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                int top = child.getTop();
                // Example: an item top of 300 px with a 120 px header (40 dp at 3x density) gives
                // a band from 180 to 300. With 36 px padding, the text baseline sits at 264.
                int headTop =top-headerHeight;
                rect.set(left,headTop ,right ,top);
                paint.setColor(Color.WHITE);
                c.drawRect(rect,paint);
                paint.setColor(textColor);
                c.drawText(callback.getTitle(adapterPos),0,top-textPadding,paint);
            }
        }
    }


    /**
     * isHeader decides where space is reserved and drawn. getTitle supplies the text, and an empty
     * title suppresses drawing.
     */
    public interface GroupTitleProvider {
        String getTitle(int position);
        boolean isHeader(int position);
        boolean isFirstInGroup(int position);
    }
}
