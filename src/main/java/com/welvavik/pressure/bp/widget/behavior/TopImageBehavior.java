/*
 * CoordinatorLayout behavior that fades its view in as a NestedScrollView sibling slides up under
 * the top_nav bar, and fades top_nav_2 out by the same amount. CoordinatorLayout calls
 * onDependentViewChanged whenever the scroll view moves. The two nav views are looked up once and
 * cached.
 */
package com.welvavik.pressure.bp.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.healthcare.bloodpressure.ai.R;

public class TopImageBehavior extends CoordinatorLayout.Behavior<View>{

    private ViewGroup topNav;
    private ViewGroup topNav2;

    public TopImageBehavior() {
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Any NestedScrollView sibling counts as the dependency, so its movements drive the fade.
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        try {
            // The lookups are retried on each call until the views are found. Without top_nav no
            // fade is computed.
            if(topNav==null){
                topNav = parent.findViewById(R.id.top_nav);
            }
            if(topNav2==null){
                topNav2 = parent.findViewById(R.id.top_nav_2);
            }
            if(topNav==null){
                return true;
            }
            // Example: top_nav bottom 200, height 100. Scroll view at y 250 gives delta -50,
            // clamped to 0, so this view has alpha 0 and top_nav_2 alpha 1. At y 150, delta 50
            // gives 0.5 for both. No upper cap is applied to progress here.
            float delta = topNav.getBottom() - dependency.getY();
            if (delta < 0) {
                delta = 0;
            }
            float progress = delta / topNav.getHeight();
            child.setAlpha(progress);
            if(topNav2!=null){
                topNav2.setAlpha(1 - progress);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Constructor CoordinatorLayout uses when the behavior is named in a layout_behavior XML
     * attribute.
     */
    public TopImageBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
