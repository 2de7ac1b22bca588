// Stand-in for cn.carbswang.android.numberpickerview.library.NumberPickerView (NumberPickerView,
// not served by Maven Central): a small working vertical picker. It shows the displayed value of
// the current entry between its neighbours; a drag moves one entry per row height (reporting each
// step to the in-scrolling listener) and a tap above or below the middle row steps once. The
// change listener hears the value when the gesture ends. Only the members the app calls.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private int gestureStartValue;
    private float downY;
    private int downValue;
    private OnValueChangeListener changeListener;
    private OnValueChangeListenerInScrolling scrollingListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setContentTextTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        invalidate();
    }

    public void setMinValue(int min) {
        minValue = min;
        value = Math.max(value, min);
    }

    public void setMaxValue(int max) {
        maxValue = max;
        value = Math.min(value, max);
    }

    public void setValue(int newValue) {
        if (newValue < minValue || newValue > maxValue) {
            throw new IllegalArgumentException("value " + newValue + " out of [" + minValue + ", " + maxValue + "]");
        }
        value = newValue;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        changeListener = listener;
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        scrollingListener = listener;
    }

    private float rowHeight() {
        return Math.max(1f, getHeight() / 3f);
    }

    private String label(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    /** Moves to v, telling the in-scrolling listener of the step. */
    private void stepTo(int v) {
        v = Math.max(minValue, Math.min(maxValue, v));
        if (v != value) {
            int old = value;
            value = v;
            if (scrollingListener != null) {
                scrollingListener.onValueChangeInScrolling(this, old, v);
            }
            invalidate();
        }
    }

    /**
     * Steps whole rows with no animation or fling; the real picker scrolls smoothly and flings.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downValue = value;
                gestureStartValue = value;
                return true;
            case MotionEvent.ACTION_MOVE:
                stepTo(downValue + Math.round((downY - event.getY()) / rowHeight()));
                return true;
            case MotionEvent.ACTION_UP:
                if (value == gestureStartValue && Math.abs(event.getY() - downY) < rowHeight() / 2) {
                    if (event.getY() < rowHeight()) {
                        stepTo(value - 1);
                    } else if (event.getY() > 2 * rowHeight()) {
                        stepTo(value + 1);
                    }
                }
                if (value != gestureStartValue && changeListener != null) {
                    changeListener.onValueChange(this, gestureStartValue, value);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float baseline = row / 2 - (paint.ascent() + paint.descent()) / 2;
        for (int i = -1; i <= 1; i++) {
            int v = value + i;
            if (v < minValue || v > maxValue) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(label(v), getWidth() / 2f, baseline + (i + 1) * row, paint);
        }
    }
}
