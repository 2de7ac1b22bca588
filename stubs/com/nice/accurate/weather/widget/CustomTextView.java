// Stand-in for the weather SDK's com.nice.accurate.weather.widget.CustomTextView
// (not available): a plain TextView. The app only names it in its bindings.
package com.nice.accurate.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
