package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welvavik.pressure.bp.common.utils.UnitConverter;

/**
 * Ruler for body height: 1 to 250 cm, or 1 to 8 ft, in steps of 0.1.
 */
public class BodyHeightValueView extends RulerValueView {
    private ValueListener callback;

    public BodyHeightValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(ValueListener callback) {
        this.callback = callback;
    }

    /**
     * Shows a height given in centimetres, in centimetres when metric and in feet otherwise.
     */
    public void setValue(float heightCm, boolean metric) {
        if (metric) {
            showValue(heightCm, 1f, 250f, 0.1f);
        } else {
            showValue(UnitConverter.cmToFeet(heightCm), 1f, 8f, 0.1f);
        }
    }

    @Override
    void onValuePicked(float value) {
        if (callback != null) {
            callback.onValueChanged(value);
        }
    }

    public interface ValueListener {
        void onValueChanged(float value);
    }
}
