package com.welvavik.pressure.bp.ui.bloodsugar;

import android.content.Context;
import android.util.AttributeSet;

import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.ui.bloodpressure.LevelBarView;

/**
 * The four blood sugar levels (low, normal, prediabetes, diabetes) with a marker on the level of
 * the value being entered; the level depends on the measuring state.
 */
public class BsLevelView extends LevelBarView {

    public BsLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLevel(4, -1);
    }

    /**
     * mgdl is always in mg/dL; unit only tells how it is shown elsewhere on the screen.
     */
    public void update(int state, float mgdl, int unit) {
        setLevel(4, BloodSugarStateUtils.getBsLevel(getContext(), mgdl, state));
    }
}
