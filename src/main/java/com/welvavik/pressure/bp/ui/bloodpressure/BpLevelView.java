package com.welvavik.pressure.bp.ui.bloodpressure;

import android.content.Context;
import android.util.AttributeSet;

import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;

/**
 * The six blood pressure levels with a marker on the level of the reading being entered.
 */
public class BpLevelView extends LevelBarView {

    public BpLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLevel(6, -1);
    }

    public void setValues(int systolic, int diastolic) {
        setLevel(6, BloodSugarStateUtils.getBpLevel(systolic, diastolic));
    }
}
