// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (not served by Maven
// Central): a plain view that draws nothing. The app only names it in its bindings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
