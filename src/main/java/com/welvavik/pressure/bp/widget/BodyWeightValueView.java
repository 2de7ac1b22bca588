package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welvavik.pressure.bp.common.utils.UnitConverter;

/**
 * Ruler for body weight: 1 to 250 kg, or 1 to 550 lbs, in steps of 0.1.
 */
public class BodyWeightValueView extends RulerValueView {
    private ValueListener callback;

    public BodyWeightValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(ValueListener callback) {
        this.callback = callback;
    }

    /**
     * Shows a weight given in kilograms, in kilograms when metric and in pounds otherwise.
     */
    public void setValue(float weightKg, boolean metric) {
        if (metric) {
            showValue(weightKg, 1f, 250f, 0.1f);
        } else {
            showValue(UnitConverter.kgToLb(weightKg), 1f, 550f, 0.1f);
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
