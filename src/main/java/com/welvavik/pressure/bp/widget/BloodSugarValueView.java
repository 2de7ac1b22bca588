package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welvavik.pressure.bp.common.utils.UnitConverter;

/**
 * Ruler for blood sugar: 18 to 630 mg/dL in steps of 1, or 1 to 35 mmol/L in steps of 0.1.
 */
public class BloodSugarValueView extends RulerValueView {
    private ValueListener callback;

    public BloodSugarValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(ValueListener callback) {
        this.callback = callback;
    }

    /**
     * Shows a value given in mg/dL, in mg/dL when mgdlUnit is true and in mmol/L otherwise.
     */
    public void setValue(float mgdl, boolean mgdlUnit) {
        if (mgdlUnit) {
            showValue(mgdl, 18f, 630f, 1f);
        } else {
            showValue(UnitConverter.mgdlToMmol(mgdl), 1f, 35f, 0.1f);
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
