// Stand-in for com.daasuu.bl.BubbleLayout (BubbleLayout, not served by Maven Central): a plain
// FrameLayout without the speech-bubble outline. The app only uses it as a layout root.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
