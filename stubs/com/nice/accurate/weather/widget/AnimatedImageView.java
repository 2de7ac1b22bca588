// Stand-in for the weather SDK's com.nice.accurate.weather.widget.AnimatedImageView
// (not available): a plain ImageView. The app only names it in its bindings.
package com.nice.accurate.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimatedImageView extends ImageView {

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
